/*
 * Fetches the assigned quote-server address over HTTP and caches it with the code-update timestamp
 * from the same reply. getServerAddress and getCodeUpdateTimestamp return cached values once an
 * address is held; otherwise they call queryServerAddressList. That method POSTs "{}" to
 * QuoteConstants.getHttpUrl() with the shared OkHttp client and parses the reply using
 * MarketConfig.instance's JSON formatter. clear drops the cached address so the next call queries
 * again.
 */
package com.market.sdk.tcp.client;

import com.market.sdk.tcp.Logger;
import com.market.sdk.tcp.entity.IpAddressEntity;
import com.market.sdk.tcp.server.protocol.QuoteConstants;
import com.rentetia.lib.net.RetrofitUtils;

import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 描述：行情服务分配服务器配置类
 */
final class AllotClient {
    /**
     * Taken from the last successful reply; it stays at its previous value, initially 0, when a
     * query fails.
     */
    private long codeUpdateTimestamp;
    /**
     * Cached result; null means the next getter call performs a network query.
     */
    private IpAddressEntity.AddressItem addressItem;

    /**
     * 获取分配连接的Ip地址和端口号
     */
    public IpAddressEntity.AddressItem getServerAddress() {
        if (this.addressItem != null) {
            return this.addressItem;
        }
        this.addressItem = this.queryServerAddressList();
        return this.addressItem;
    }

    /**
     * 获取更新码的最新时间戳 (服务器返回的数据)
     */
    public long getCodeUpdateTimestamp() {
        // The cache check uses addressItem, not the timestamp, so once an address is cached the
        // timestamp is not refreshed until clear is called.
        if (this.addressItem != null) {
            return this.codeUpdateTimestamp;
        }
        this.addressItem = this.queryServerAddressList();
        return this.codeUpdateTimestamp;
    }

    /**
     * 查询分配的服务器地址
     */
    public IpAddressEntity.AddressItem queryServerAddressList() {
        // Depends on MarketConfig.instance for both the logger and the JSON formatter.
        MarketConfig config = MarketConfig.instance;
        Logger logger = config.getLogger();
        OkHttpClient client = RetrofitUtils.getOkHttpClient();
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, "{}");
        Request request = new Request.Builder()
                .url(QuoteConstants.getHttpUrl())
                .post(body)
                .build();
        try {
            logger.w("url = %s ", request.url());
            Call call = client.newCall(request);
            // execute() blocks the calling thread until the response or a failure arrives.
            okhttp3.Response response = call.execute();
            String string = response.body().string();
            logger.w("get server address success result=%s", string);
            IpAddressEntity addressEntity = config.getJsonFormat().fromJson(string, IpAddressEntity.class);
            // Only code 200 updates state; any other code leaves the address and timestamp as they
            // were.
            if (addressEntity.getCode().intValue() == 200) {
                IpAddressEntity.AddressObject addressObject = addressEntity.getData();
                if (addressObject != null) {
                    // 获取类型值
                    int type = addressObject.type;
                    // 获取服务地址
                    if (addressObject.datas != null) {
                        // datas is keyed by the type number as a string, so type 2 looks up key
                        // "2"; a missing key stores null.
                        this.addressItem = addressObject.datas.get(String.valueOf(type));
                    }
                    // 获取时间戳
                    this.codeUpdateTimestamp = addressObject.codeUpdateTimestamp;
                }
            }
        } catch (Exception e) {
            // Any failure, whether network, parsing or a null body or code, clears the cache, so
            // this returns null and the next getServerAddress call queries again.
            addressItem = null;
        }
        // The field is returned, so a successful result also stays cached for the getters.
        return addressItem;
    }

    /**
     * 清除分配服务器地址
     */
    public void clear() {
        this.addressItem = null;
    }


    private SSLSocketFactory getSSLSocketFactory() {
        return this.getSslContext().getSocketFactory();
    }

    private SSLContext getSslContext() {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // 使用系统默认的证书校验
            sslContext.init(null, null, new SecureRandom());
            return sslContext;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    private static class TrustAnyTrustManager implements X509TrustManager {

        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            //nothing
        }

        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            //nothing
        }

        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }


    private static class NullHostnameVerifier implements HostnameVerifier {

        public boolean verify(String hostName, SSLSession session) {
            return true;
        }
    }
}
