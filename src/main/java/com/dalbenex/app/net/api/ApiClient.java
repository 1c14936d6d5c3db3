package com.dalbenex.app.net.api;

import com.dalbenex.app.utils.FileUtils;
import com.dalbenex.app.utils.HttpConnectionFactory;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import timber.log.Timber;

/**
 * Blocking HTTP calls through HttpConnectionFactory, for worker threads only. The backend's base
 * address is the system property dalbenex.api.url; without it the requests go to
 * https://api.service.example, the host whose CA HttpConnectionFactory pins.
 */
public final class ApiClient {

    public static final String API_URL_PROPERTY = "dalbenex.api.url";
    public static final String DEFAULT_API_URL = "https://api.service.example";

    private static final HttpConnectionFactory connectionFactory = new HttpConnectionFactory();

    private ApiClient() {
    }

    public static String apiUrl() {
        return System.getProperty(API_URL_PROPERTY, DEFAULT_API_URL);
    }

    public static String get(String url) {
        return request("GET", url, null, null);
    }

    public static String post(String url, String contentType, String body) {
        return request("POST", url, contentType, body);
    }

    /**
     * Joins name, value pairs as "a=1&b=2" with URL-encoded values; pairs with a null value are
     * left out.
     */
    public static String encode(String... namesAndValues) {
        StringBuilder builder = new StringBuilder();
        try {
            for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
                if (namesAndValues[i + 1] != null) {
                    if (builder.length() > 0) {
                        builder.append('&');
                    }
                    builder.append(namesAndValues[i]).append('=').append(URLEncoder.encode(namesAndValues[i + 1], "UTF-8"));
                }
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return builder.toString();
    }

    /**
     * Returns the body of a 2xx answer, or null on any other answer or on an I/O failure.
     */
    static String request(String method, String url, String contentType, String body) {
        HttpURLConnection connection = null;
        try {
            connection = connectionFactory.openConnection(new URL(url));
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod(method);
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", contentType + "; charset=UTF-8");
                OutputStream out = connection.getOutputStream();
                out.write(body.getBytes("UTF-8"));
                out.close();
            }

            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                Timber.d(method + " " + url + " answered " + code);
                return null;
            }

            return FileUtils.readStream(connection.getInputStream());
        } catch (IOException e) {
            Timber.e(e, method + " " + url + " failed");
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
