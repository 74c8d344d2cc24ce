// Stand-in for RetrofitUrlManager (me.jessyan:retrofit-url-manager): an OkHttp interceptor that sends a
// request to another base URL when it carries a "Domain-Name: <name>" header registered with putDomain.
package me.jessyan.retrofiturlmanager;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class RetrofitUrlManager {
    public static final String DOMAIN_NAME = "Domain-Name";
    public static final String DOMAIN_NAME_HEADER = DOMAIN_NAME + ": ";

    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    private final Map<String, HttpUrl> domains = new HashMap<>();
    private HttpUrl baseUrl;
    private boolean enabled = true;
    private final Interceptor interceptor = chain -> chain.proceed(processRequest(chain.request()));

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(interceptor);
    }

    public void setRun(boolean run) {
        this.enabled = run;
    }

    /** Records the app's base URL; the part of a replaced request's path after it is kept. */
    public void startAdvancedModel(String url) {
        this.baseUrl = HttpUrl.parse(url);
    }

    public synchronized void putDomain(String domainName, String domainUrl) {
        HttpUrl url = HttpUrl.parse(domainUrl);
        if (domainName != null && url != null) {
            domains.put(domainName, url);
        }
    }

    public synchronized HttpUrl fetchDomain(String domainName) {
        return domains.get(domainName);
    }

    public synchronized void removeDomain(String domainName) {
        domains.remove(domainName);
    }

    public Request processRequest(Request request) {
        if (!enabled || request == null) {
            return request;
        }
        String name = request.header(DOMAIN_NAME);
        if (name == null) {
            return request;
        }
        Request.Builder builder = request.newBuilder().removeHeader(DOMAIN_NAME);
        HttpUrl target = fetchDomain(name);
        if (target == null) {
            return builder.build();
        }
        HttpUrl old = request.url();
        HttpUrl.Builder urlBuilder = old.newBuilder()
                .scheme(target.scheme()).host(target.host()).port(target.port());
        if (baseUrl != null && target.pathSize() > 0 && !target.encodedPath().equals("/")) {
            // Advanced mode: the part of the old path after the base URL's path goes after the
            // domain's own path.
            String rest = old.encodedPath();
            String basePath = baseUrl.encodedPath();
            if (rest.startsWith(basePath)) {
                rest = rest.substring(basePath.length());
            }
            String prefix = target.encodedPath();
            if (!prefix.endsWith("/")) {
                prefix = prefix + "/";
            }
            if (rest.startsWith("/")) {
                rest = rest.substring(1);
            }
            urlBuilder.encodedPath(prefix + rest);
        }
        return builder.url(urlBuilder.build()).build();
    }
}
