// Stand-in for the video player library's HTTP data source factory.
package com.google.android.exoplayer2.upstream;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * This stub opens each Uri itself and returns the response body as a stream, whereas the library's
 * factory only creates data sources that are opened later.
 */
public class s {
    private final String userAgent;

    public s(Context context, String userAgent) {
        this.userAgent = userAgent;
    }

    public InputStream open(Uri uri) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
        connection.setRequestProperty("User-Agent", userAgent);
        try {
            connection.connect();
        } catch (IOException e) {
            throw new IOException("Unable to connect to " + uri, e);
        }
        int code = connection.getResponseCode();
        if (code / 100 != 2) {
            throw new IOException("Response code: " + code);
        }
        return connection.getInputStream();
    }
}
