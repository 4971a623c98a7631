/*
 * Performs an HTTPS GET request and returns its status code and body. The URL and query parameters
 * are fixed at construction, and headers can be added until fetch runs. fetch checks the calling
 * thread, builds the full URL with buildUrl, sends the headers and reads the whole response as
 * UTF-8 text.
 */
package net;

import android.util.Log;

import app.firebase.threading.BlockingThreadCheck;
import app.firebase.threading.BlockingThreadMessage;
import app.firebase.threading.ThreadAsserts;

import com.google.android.gms.internal.ads.ii_2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

import text.StringConcat;
import text.StringJoin;

public final class HttpGetRequest {

    public final String url;
    /**
     * Keys and values are read as Strings when the query is built.
     */
    public final HashMap params;
    /**
     * Starts empty for each request.
     */
    public final HashMap headers;

    public HttpGetRequest(String url, HashMap params) {
        this.url = url;
        this.params = params;
        this.headers = new HashMap();
    }

    // Appends the URL-encoded parameters as a query string
    public static String buildUrl(String url, HashMap params) throws UnsupportedEncodingException {
        StringBuilder t = new StringBuilder();
        Set<Map.Entry<String, String>> entrySet = params.entrySet();
        Iterator<Map.Entry<String, String>> iterator = entrySet.iterator();
        // An empty map returns the URL unchanged.
        if (!iterator.hasNext()) {
            return url;
        }
        Map.Entry<String, String> x = iterator.next();
        // Only values are URL-encoded, not keys, and a null value gives "key=". Example: {q: "a
        // b"} yields "q=a+b". The entry order follows HashMap iteration, not insertion order.
        t.append(x.getKey()).append("=").append(x.getValue() != null ? URLEncoder.encode(x.getValue(), "UTF-8") : "");
        while (iterator.hasNext()) {
            x = iterator.next();
            t.append("&").append(x.getKey()).append("=").append(x.getValue() != null ? URLEncoder.encode(x.getValue(), "UTF-8") : "");
        }
        String query = t.toString();
        if (query.isEmpty()) {
            return url;
        } else if (url.contains("?")) {
            if (!url.endsWith("&")) {
                query = "&" + query;
            }
            return StringConcat.concat(url, query);
        } else {
            // A URL without "?" is passed to StringJoin.joinPath with "?" as the separator.
            return StringJoin.joinPath(url, "?", query);
        }
    }

    /**
     * A repeated key replaces the earlier value.
     */
    public final void addHeader(String key, String value) {
        headers.put(key, value);
    }

    public final ii_2 fetch() throws IOException {
        // Verify the calling thread before doing blocking I/O
        ThreadAsserts.Companion companion = ThreadAsserts.companion;
        companion.getClass();
        ThreadAsserts.Companion.checkThread(new BlockingThreadCheck(companion), BlockingThreadMessage.INSTANCE);
        HttpsURLConnection connection = null;
        InputStream inputStream = null;
        String body = null;
        int responseCode;
        try {
            String fullUrl = buildUrl(url, params);
            Log.isLoggable("FirebaseCrashlytics", 2);
            connection = (HttpsURLConnection) new URL(fullUrl).openConnection();
            // The read and connect timeouts are each 10,000 ms.
            connection.setReadTimeout(10 * 1000);
            connection.setConnectTimeout(10 * 1000);
            connection.setRequestMethod("GET");
            Set<Map.Entry<String, String>> entrySet = headers.entrySet();
            for (Map.Entry<String, String> entry : entrySet) {
                connection.addRequestProperty(entry.getKey(), entry.getValue());
            }
            connection.connect();
            // The status code is read before the stream. For an error status, getInputStream
            // throws an IOException, which propagates after the finally block runs.
            responseCode = connection.getResponseCode();
            inputStream = connection.getInputStream();
            if (inputStream != null) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                char[] buffer = new char[8192];
                StringBuilder stringBuilder = new StringBuilder();
                int count;
                // The response is read in chunks of 8192 characters until end of stream.
                while ((count = reader.read(buffer)) != -1) {
                    stringBuilder.append(buffer, 0, count);
                }
                body = stringBuilder.toString();
            }
        } finally {
            // The stream is closed and the connection released even if an exception was thrown.
            if (inputStream != null) {
                inputStream.close();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        // body stays null when no input stream was returned.
        return new ii_2(responseCode, body);
    }
}
