package com.yo.sdk.code;

import android.content.Context;

/**
 * What the host app hands the SDK at start: its activity and the ad server's URL.
 */
public class SdkEnvironment {

    private static final SdkEnvironment instance = new SdkEnvironment();
    private volatile Context context;
    private volatile String serverUrl;

    public static SdkEnvironment getInstance() {
        return instance;
    }

    public void init(Context context, String serverUrl) {
        this.context = context;
        this.serverUrl = serverUrl;
    }

    public Context getContext() {
        return context;
    }

    public String getServerUrl() {
        return serverUrl;
    }
}
