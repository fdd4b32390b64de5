/*
 * For each paid MAX ad, revenueEvent queues one GET of the server's revenue call on a single
 * shared background thread, so reports go out one at a time in call order. The server's answer is
 * logged under "Yo" as the project total, and a failure is logged there as well.
 */
package com.applovin.sdk;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.yo.sdk.code.AdSlotManager;
import com.yo.sdk.code.NetworkUtils;
import com.yo.sdk.code.TaskScheduler;

import java.io.IOException;
import java.net.URLEncoder;

/**
 * Reports each MAX ad's revenue to the SDK's own server, on a background thread.
 */
public class MaxToYoRevenueListener {

    private static final TaskScheduler scheduler = new TaskScheduler();

    public static void revenueEvent(final MaxAd ad) {
        scheduler.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Text values are URL-encoded, but the revenue is appended as a double's own
                    // text, so 1.5E-5 goes out as "1.5E-5".
                    String total = NetworkUtils.get("revenue?pid=" + encode(AdSlotManager.getInstance().getProjectId())
                            + "&network=" + encode(ad.getNetworkName()) + "&unit=" + encode(ad.getAdUnitId())
                            + "&revenue=" + ad.getRevenue());
                    Log.d("Yo", "revenue reported, project total : " + total);
                } catch (IOException e) {
                    Log.e("Yo", "revenue report failed : " + e.getMessage());
                }
            }
        });
    }

    /**
     * UnsupportedEncodingException is an IOException, so callers need only catch IOException.
     */
    private static String encode(String value) throws IOException {
        return URLEncoder.encode(value, "UTF-8");
    }
}
