/*
 * Lazily created singleton that performs blocking HTTP GETs and returns the body as UTF-8 text.
 * getJsonData turns any I/O failure, a non-200 status included, into AppException, while
 * getHttpGet returns an empty string instead. Both calls block, so callers such as Async run them
 * off the main thread.
 */
package tsou.lib.protocol;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import luki.base.AppException;

/**
 * Fetches the server's answers.
 */
public class Protocol {
    private static Protocol sInstance;

    /**
     * synchronized, so two first calls from different threads still create one instance. The
     * context argument is not stored.
     */
    public static synchronized Protocol getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new Protocol();
        }
        return sInstance;
    }

    /** The body of a GET of url. */
    public String getJsonData(String url) throws AppException {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Ten seconds each for connecting and reading, so an unreachable server ends as a
            // failed load after a bounded wait.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // Any status but 200 fails: a 404, for example, becomes an IOException naming the URL,
            // then an AppException below.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException(url + ": HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1;) {
                    body.write(buffer, 0, n);
                }
                // The bytes are decoded as UTF-8 whatever charset the response declares.
                return body.toString("UTF-8");
            }
        } catch (IOException e) {
            throw new AppException(e);
        }
    }

    /** The body of a GET of url, or "" when the fetch fails. */
    public String getHttpGet(String url) {
        try {
            return getJsonData(url);
        } catch (AppException e) {
            return "";
        }
    }
}
