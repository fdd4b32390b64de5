package com.applovin.sdk;

import android.content.Context;

/**
 * Stand-in for the AppLovin SDK: only its configuration, whose country is that of the context's locale.
 */
public class AppLovinSdk {
    private final Context context;

    private AppLovinSdk(Context context) {
        this.context = context;
    }

    public static AppLovinSdk getInstance(Context context) {
        return new AppLovinSdk(context);
    }

    public AppLovinSdkConfiguration getConfiguration() {
        return new AppLovinSdkConfiguration(context.getResources().getConfiguration().getLocales().get(0).getCountry());
    }
}
