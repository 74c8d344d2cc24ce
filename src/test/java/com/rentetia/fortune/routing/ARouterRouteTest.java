/*
 * Checks under Robolectric that ARouter, initialised on the test application before each test,
 * maps route paths to activity classes. Each navigation test builds a plain source activity,
 * navigates from it and reads the Intent its shadow recorded, checking the target class and
 * extras. An unknown path and a service with no provider are expected to give null.
 */
package com.rentetia.fortune.routing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * ARouter finds the route tables arouter-compiler wrote for the @Route classes of the build and
 * opens the screen of a path with the extras the caller put on the postcard.
 */
@RunWith(RobolectricTestRunner.class)
public class ARouterRouteTest {

    @Before
    public void init() {
        // Runs before each test so the route tables are loaded before any build() call.
        ARouter.init((Application) RuntimeEnvironment.getApplication());
    }

    @Test
    public void pathOpensItsScreenWithTheExtras() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        // The keys mTitle and mIndex are the ones read back below; the int is read with a default
        // of 0, so a missing extra fails against 3.
        Object result = ARouter.getInstance().build("/routetest/probe")
                .withString("mTitle", "probe")
                .withInt("mIndex", 3)
                .navigation(from);

        // Navigating to an activity is expected to return null, so the outcome is read from the
        // recorded Intent instead.
        assertNull(result);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity was started", started);
        assertEquals(RouteProbeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("probe", started.getStringExtra("mTitle"));
        assertEquals(3, started.getIntExtra("mIndex", 0));
        // Launching the probe with that Intent checks that the extras reach the opened screen.
        RouteProbeActivity opened = Robolectric.buildActivity(RouteProbeActivity.class, started).setup().get();
        assertEquals("probe", opened.getIntent().getStringExtra("mTitle"));
    }

    @Test
    public void kotlinScreensHaveTheirRoutes() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // getNextStartedActivity takes each recorded Intent off the queue, so each assertion reads
        // the navigation just before it.
        ARouter.getInstance().build("/fortune/CallActivity").navigation(from);
        assertEquals("com.rentetia.fortune.activity.rtc.CallActivity",
                shadowOf(from).getNextStartedActivity().getComponent().getClassName());
        ARouter.getInstance().build("/market/individualStockDetail").navigation(from);
        assertEquals("com.example.marketmain.ui.stock.IndividualStockDetailActivityP",
                shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unknownPathOpensNothing() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        // Both checks are needed: a missing route must neither return an object nor start a
        // screen.
        assertNull(ARouter.getInstance().build("/routetest/missing").navigation(from));
        assertNull(shadowOf(from).getNextStartedActivity());
    }

    @Test
    public void serviceWithoutProviderIsNull() {
        assertNull(ARouter.getInstance().navigation(SerializationService.class));
    }
}
