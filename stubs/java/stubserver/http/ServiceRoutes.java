/*
 * Stand-in HTTP server for the app's services: the endpoints the built code calls that the other
 * route tables leave out: the start screen's
 * boot ad (zfxf-api basic/bootAd).
 */
package stubserver.http;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.http.StubHttpServer.Route;

/** Endpoints of the app's start and service calls not served elsewhere. */
class ServiceRoutes {

    private final StubContent ct;

    ServiceRoutes(StubHttpServer srv) {
        this.ct = srv.content;
    }

    void register(Map<String, Route> r) {
        // The boot ads scheduled: one, shown for three seconds from today for a week, that opens nothing
        // (SplashActivity.requestBootAd keeps data[0] as a banner for the next start: id, img, action, ...).
        r.put("basic/bootAd", c -> {
            List<Object> ads = new ArrayList<>();
            ads.add(StubHttpServer.m("id", 1, "img", ct.img + "boot_ad.png", "url", "", "action", "", "actionType", 0,
                    "duration", 3, "startTime", StubContent.day(ct.today()), "endTime", StubContent.day(ct.today() + 7 * 86400_000L)));
            return ads;
        });
    }
}
