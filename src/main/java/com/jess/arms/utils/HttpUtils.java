/*
 * Builds and caches one OkHttpClient with a 15 s connect timeout and 30 s read and write timeouts.
 * buildClient creates it on the first call, and when certificates are given it installs a trust
 * manager that accepts the platform's CAs plus those certificates. Later calls return the cached
 * client whatever they pass, until clearCache closes its idle connections and drops it.
 * sslSocketFactory and defaultTrustManager expose the platform defaults through the same private
 * helpers.
 */
package com.jess.arms.utils;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

/**
 * One shared OkHttpClient for direct uploads, trusting the system CAs plus any certificates given to
 * buildClient; clearCache drops it so the next call builds a fresh one.
 */
public class HttpUtils {

    private static OkHttpClient client;

    protected HttpUtils() {
    }

    public static synchronized OkHttpClient buildClient(InputStream... certificates) {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS);
            // With no certificates the builder keeps OkHttp's own default TLS set-up.
            if (certificates != null && certificates.length > 0) {
                X509TrustManager trustManager = trustManager(certificates);
                builder.sslSocketFactory(sslContext(trustManager).getSocketFactory(), trustManager);
            }
            client = builder.build();
        }
        return client;
    }

    public static synchronized void clearCache() {
        if (client != null) {
            // Closes the dropped client's idle pooled connections so they are not left open once
            // it is forgotten.
            client.connectionPool().evictAll();
        }
        client = null;
    }

    /** The platform's default SSL socket factory. */
    public static SSLSocketFactory sslSocketFactory() {
        return sslContext(trustManager()).getSocketFactory();
    }

    /** The platform's default trust manager (the one sslSocketFactory() trusts with). */
    public static X509TrustManager defaultTrustManager() {
        return trustManager();
    }

    private static SSLContext sslContext(X509TrustManager trustManager) {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            // Null key managers and random source leave the platform defaults; only the trust
            // manager is chosen here.
            context.init(null, new TrustManager[]{trustManager}, null);
            return context;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static X509TrustManager trustManager(InputStream... certificates) {
        try {
            KeyStore keyStore = null;
            // With no certificates keyStore stays null, and TrustManagerFactory.init(null) falls
            // back to the system CA store, which the no-argument calls rely on.
            if (certificates.length > 0) {
                CertificateFactory factory = CertificateFactory.getInstance("X.509");
                keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                keyStore.load(null);
                int index = 0;
                // The system CAs are copied in first, because a KeyStore given to the factory
                // replaces the default store; aliases come from a running counter, so two CAs and
                // one given certificate get 0, 1 and 2.
                for (X509Certificate ca : trustManager().getAcceptedIssuers()) {
                    keyStore.setCertificateEntry(Integer.toString(index++), ca);
                }
                for (InputStream in : certificates) {
                    Certificate certificate = factory.generateCertificate(in);
                    keyStore.setCertificateEntry(Integer.toString(index++), certificate);
                    in.close();
                }
            }
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keyStore);
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    return (X509TrustManager) tm;
                }
            }
            throw new IllegalStateException("no X509TrustManager");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
