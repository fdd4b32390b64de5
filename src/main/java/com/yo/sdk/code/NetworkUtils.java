/*
 * Two static helpers. isNetworkAvailable asks the ConnectivityManager for the active network. get
 * makes a blocking GET of a path under the server URL given to SdkEnvironment and reads the whole
 * body before decoding it.
 */
package com.yo.sdk.code;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Network state, and GET calls to the ad server.
 */
public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when there is no network, which counts as unavailable.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * GETs the server URL followed by path and returns the body. Any answer but 200 is an IOException.
     */
    public static String get(String path) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(SdkEnvironment.getInstance().getServerUrl() + path)
                .openConnection();
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new IOException(path + " answered " + connection.getResponseCode());
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
        }
        // Decoding once after all reads keeps whole any multi-byte UTF-8 character that spans two
        // reads.
        return body.toString("UTF-8");
    }
}
