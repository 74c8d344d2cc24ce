package com.rentetia.fortune.routing;

import android.app.Activity;

import com.alibaba.android.arouter.facade.annotation.Route;

/** A screen reachable only through its route, for ARouterRouteTest. */
@Route(path = "/routetest/probe")
public class RouteProbeActivity extends Activity {
}
