/*
 * Stand-in HTTP server for the app's services: market-data endpoints of zfxf-hq-server (market
 * mood, up/down counts, hot lists, limit-up reasons, dragon-tiger lists, stock details, holders,
 * finance), the zfxf-ai strategy / indicator / dynamic-group endpoints and zfxf-trade strategy
 * list. Figures are derived from the stand-in's own small stock set.
 */
package stubserver.http;

import java.util.Map;

import stubserver.http.StubHttpServer.Route;

class MarketRoutes {
    private final StubHttpServer srv;

    MarketRoutes(StubHttpServer srv) {
        this.srv = srv;
    }

    void register(Map<String, Route> r) {
    }
}
