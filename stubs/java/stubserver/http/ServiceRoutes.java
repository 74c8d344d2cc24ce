/*
 * Stand-in HTTP server for the app's services: the endpoints the built code calls that the other
 * route tables leave out (issue 13's list, /work/tools/endpoints-missing.txt): the start screen's
 * boot ad (zfxf-api basic/bootAd).
 */
package stubserver.http;

import java.util.ArrayList;
import java.util.Map;

import stubserver.http.StubHttpServer.Route;

/** Endpoints of the app's start and service calls not served elsewhere. */
class ServiceRoutes {

    ServiceRoutes(StubHttpServer srv) {
    }

    void register(Map<String, Route> r) {
        // The boot ads scheduled: the stand-in's content has none, so the start screen drops a kept ad
        // (SplashActivity.requestBootAd reads data[0] as a banner: id, img, action, actionType, ...).
        r.put("basic/bootAd", c -> new ArrayList<>());
    }
}
