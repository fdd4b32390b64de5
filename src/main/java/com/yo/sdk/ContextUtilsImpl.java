package com.yo.sdk;

import android.app.Application;

import com.yo.sdk.code.SdkEnvironment;

/**
 * Gives the host's Application, from the context the host handed to SdkEnvironment.
 */
public class ContextUtilsImpl {

    public static Application getApplication() {
        return (Application) SdkEnvironment.getInstance().getContext().getApplicationContext();
    }
}
