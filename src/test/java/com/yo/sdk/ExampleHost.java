/*
 * Plays a host app from start to end. It inits a project, loads slot "reward" and answers for the
 * page's script through the "YoSdk" bridge. It then closes the slot to get its next page, pays a
 * MAX ad and waits until the revenue report is logged, printing what it sees at each step.
 */
package com.yo.sdk;

import static com.yo.sdk.TestHost.url;
import static com.yo.sdk.TestHost.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.appsflyer.MaxToAfRevenueListener;
import com.yo.sdk.code.AdLoader;
import com.yo.sdk.code.AdSlotManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The example of a host app, run by `mvn -q test -Dtest=ExampleHost`.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleHost {

    @Test
    public void run() throws Exception {
        // Sends android.util.Log output, the SDK's "Yo" lines among them, to standard output.
        ShadowLog.stream = System.out;
        TestHost host = new TestHost();
        AdSlotManager.getInstance().init("yoproject00000031700000000");

        AdSlotManager.getInstance().loadSlot("reward", 320, 50, false);
        // The WebView joins the activity before its first load, so its URL is checked as well as
        // its count.
        waitUntil(() -> host.webViews().size() == 1 && url(host.webViews().get(0)) != null);
        WebView webView = host.webViews().get(0);
        String first = url(webView);
        System.out.println("slot reward loads " + first);
        ((AdLoader.JsBridge) shadowOf(webView).getJavascriptInterface("YoSdk")).adResult(true, "shown");

        AdSlotManager.getInstance().closeSlot("reward");
        // The next page is expected in the same WebView, so the check waits for its URL to change.
        waitUntil(() -> !first.equals(url(webView)));
        System.out.println("slot reward loads " + url(webView));

        new MaxToAfRevenueListener().onAdRevenuePaid(TestHost.maxAd(1.5E-5, "AppLovin", "reward-unit"));
        waitUntil(() -> ShadowLog.getLogsForTag("Yo").stream().anyMatch(item -> item.msg.startsWith("revenue reported")));
        host.server.stop();
    }
}
