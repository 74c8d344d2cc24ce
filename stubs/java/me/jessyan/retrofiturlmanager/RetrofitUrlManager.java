/*
 * Stand-in for me.jessyan.retrofiturlmanager.RetrofitUrlManager (me.jessyan:retrofit-url-manager,
 * not served by any registry). Written from its callers (AppLifecyclesImpl, BaseNetworkApi, the two
 * GlobalConfiguration classes) and from what the app relies on:
 * a request carrying the header "Domain-Name: <name>" is sent to the URL registered for that name
 * with putDomain. In advanced mode (startAdvancedModel(base)) the request's leading path segments
 * that stand for the base URL's path are replaced by the domain URL's path; otherwise the domain
 * URL's path is put in front of the request's path. The header itself is removed.
 */
package me.jessyan.retrofiturlmanager;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class RetrofitUrlManager {

    public static final String DOMAIN_NAME = "Domain-Name";

    private static volatile RetrofitUrlManager instance;

    private final Map<String, HttpUrl> domains = new ConcurrentHashMap<>();
    private volatile int advancedPathSize = -1;

    private final Interceptor interceptor = chain -> chain.proceed(processRequest(chain.request()));

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        if (instance == null) {
            synchronized (RetrofitUrlManager.class) {
                if (instance == null) {
                    instance = new RetrofitUrlManager();
                }
            }
        }
        return instance;
    }

    /** Adds the URL-switching interceptor to the builder and returns the same builder. */
    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(interceptor);
    }

    /**
     * baseUrl is the base the services were built with; the number of its path segments is how
     * many leading segments of a request path a domain URL replaces.
     */
    public void startAdvancedModel(String baseUrl) {
        HttpUrl url = HttpUrl.get(baseUrl.trim());
        advancedPathSize = countSegments(url);
    }

    public void putDomain(String domainName, String domainUrl) {
        domains.put(domainName, HttpUrl.get(domainUrl.trim()));
    }

    Request processRequest(Request request) {
        String domainName = request.header(DOMAIN_NAME);
        if (domainName == null) {
            return request;
        }
        Request.Builder newRequest = request.newBuilder().removeHeader(DOMAIN_NAME);
        HttpUrl domain = domains.get(domainName);
        if (domain == null) {
            return newRequest.build();
        }
        HttpUrl old = request.url();
        HttpUrl.Builder url = old.newBuilder()
                .scheme(domain.scheme())
                .host(domain.host())
                .port(domain.port())
                .encodedPath("/");
        List<String> encoded = old.encodedPathSegments();
        int skip = advancedPathSize < 0 ? 0 : Math.min(advancedPathSize, encoded.size());
        for (String segment : domain.encodedPathSegments()) {
            if (!segment.isEmpty()) {
                url.addEncodedPathSegment(segment);
            }
        }
        for (int i = skip; i < encoded.size(); i++) {
            url.addEncodedPathSegment(encoded.get(i));
        }
        return newRequest.url(url.build()).build();
    }

    private static int countSegments(HttpUrl url) {
        int n = 0;
        for (String segment : url.pathSegments()) {
            if (!segment.isEmpty()) {
                n++;
            }
        }
        return n;
    }
}
