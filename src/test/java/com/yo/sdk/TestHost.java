package com.yo.sdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.Size;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.yo.sdk.code.SdkEnvironment;
import com.yo.sdk.server.AdServerStub;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The host app's part in tests: the ad server stand-in, an activity, and the SDK started on both.
 */
public class TestHost {
    public final AdServerStub server;
    public final Activity activity;

    public TestHost() throws Exception {
        server = new AdServerStub("stubs/server/adserver.json");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        SdkEnvironment.getInstance().init(activity, server.getUrl());
    }

    /** Runs the main looper until the condition holds, for a minute at most. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The WebView of each container the SDK added to the activity. */
    public List<WebView> webViews() {
        List<WebView> webViews = new ArrayList<>();
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            webViews.add((WebView) ((ViewGroup) content.getChildAt(i)).getChildAt(0));
        }
        return webViews;
    }

    public static String url(WebView webView) {
        return shadowOf(webView).getLastLoadedUrl();
    }

    /** A banner ad as MAX would hand it to the host. */
    public static MaxAd maxAd(final double revenue, final String network, final String adUnitId) {
        return new MaxAd() {
            public double getRevenue() { return revenue; }
            public String getNetworkName() { return network; }
            public String getAdUnitId() { return adUnitId; }
            public MaxAdFormat getFormat() { return MaxAdFormat.BANNER; }
            public Size getSize() { return new Size(320, 50); }
        };
    }
}
