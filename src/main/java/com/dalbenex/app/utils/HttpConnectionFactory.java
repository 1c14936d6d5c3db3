/*
 * Opens URL connections and attaches a shared SSL socket factory from SslSocketFactories only to
 * URLs that begin with the fixed API host prefix. All other URLs keep the platform's default
 * connection setup.
 */
package com.dalbenex.app.utils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public class HttpConnectionFactory {

    private SSLSocketFactory sslSocketFactory;

    public HttpURLConnection openConnection(URL url) throws IOException {
        HttpURLConnection connection;
        if (url.toString().startsWith("https://api.service.example") && url.toString().contains("https")) {
            connection = (HttpsURLConnection) url.openConnection();

            // The factory is fetched once and cached per instance; if it cannot be built, the call
            // fails with IOException.
            if (sslSocketFactory == null) {
                sslSocketFactory = SslSocketFactories.getSocketFactory();
                if (sslSocketFactory == null) {
                    throw new IOException("Could not create SSL socket factory!");
                }
            }

            ((HttpsURLConnection) connection).setSSLSocketFactory(sslSocketFactory);
        } else {
            connection = (HttpURLConnection) url.openConnection();
        }
        return connection;
    }
}
