package com.yo.sdk.code;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts work onto the main looper, where views may be changed.
 */
public final class MainThread {

    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
