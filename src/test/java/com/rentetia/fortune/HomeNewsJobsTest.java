package com.rentetia.fortune;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SlidingTabLayout;
import com.rentetia.fortune.activity.login.LoginActivity;
import com.rentetia.fortune.fragment.HomeNewsFragment;
import com.rentetia.fortune.fragment.home.News24HourFragment;
import com.rentetia.fortune.fragment.home.NewsInternalReferenceFragment;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.http.StubHttpServer;
import stubserver.quote.Market;
import stubserver.quote.QuoteStubServer;

/**
 * HOME-3 / NEWS-1 / NEWS-4: the home 资讯 page against the stand-in: the category tabs the server
 * lists, the 7×24 flash list, and the internal reference whose items stay locked for a user who
 * has not paid (a tap asks for login, no PDF opens).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeNewsJobsTest {

    private static final StubHttpServer HTTP = new StubHttpServer(0, null);
    private static final QuoteStubServer QUOTE;

    static {
        try {
            HTTP.start();
            QUOTE = new QuoteStubServer(0, 0, new Market(11, 100, 60_000));
            QUOTE.start();
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
        System.setProperty("app.host", "127.0.0.1:" + HTTP.getPort());
        System.setProperty("market.quote.http.host", QUOTE.getHttpBase());
    }

    @AfterClass
    public static void stopServers() {
        QUOTE.stop();
        HTTP.stop();
    }

    @Test
    public void newsPageShowsTheServersCategoriesFlashNewsAndALockedInternalReference() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeNewsFragment news = new HomeNewsFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, news).commitNow();

        SlidingTabLayout tabs = news.requireView().findViewById(R.id.tl_fragment);
        assertTrue("category tabs from information/category_list_new", waitFor(() -> tabs.getTabCount() == 4));
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(tabs.getTitleView(i).getText().toString());
        assertEquals("[投顾观点, 7×24, 要闻, 机构内参]", titles.toString());

        RecyclerView flashes = child(news, News24HourFragment.class).requireView().findViewById(R.id.rv);
        assertTrue("7×24 flashes from stock/news_telegraph", waitFor(() -> rows(flashes) > 0));
        assertTrue(texts(flashes).stream().anyMatch(t -> t.length() > 8));

        RecyclerView refs = child(news, NewsInternalReferenceFragment.class).requireView().findViewById(R.id.rv);
        assertTrue("internal references from internal_reference/list2", waitFor(() -> rows(refs) > 0));
        View first = refs.getLayoutManager().findViewByPosition(0);
        assertNotNull(first);
        ImageView icon = first.findViewById(R.id.iv_img);
        assertEquals(R.mipmap.img_internal_reference_lock, shadowOf(icon.getDrawable()).getCreatedFromResId());
        first.performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertNotNull("a locked reference asks an unknown user to log in", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName() + " page");
    }

    static int rows(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** Runs the main looper until the condition holds (answers come from the servers' threads). */
    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            Thread.sleep(50);
        }
        return false;
    }
}
