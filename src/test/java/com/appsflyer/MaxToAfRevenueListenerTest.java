/*
 * Pays one MAX banner ad through MaxToAfRevenueListener, then checks the AppsFlyer event it logs
 * and waits for the same revenue to reach the local server's revenue call.
 */
package com.appsflyer;

import static com.yo.sdk.TestHost.waitUntil;
import static org.junit.Assert.assertTrue;

import com.yo.sdk.TestHost;
import com.yo.sdk.code.AdSlotManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MaxToAfRevenueListenerTest {

    @Test
    public void revenueGoesToAppsFlyerThenToTheServer() throws Exception {
        TestHost host = new TestHost();
        new MaxToAfRevenueListener().onAdRevenuePaid(TestHost.maxAd(1.5E-5, "AppLovin", "unit 1"));
        String event = ShadowLog.getLogsForTag("AppsFlyer").get(0).msg;
        assertTrue(event, event.startsWith("af_revenue {"));
        // The event is expected to write the revenue as 0.000015 rather than 1.5E-5.
        for (String value : new String[] {"af_revenue=0.000015", "af_country=US", "af_adrev_mediated_network_name=AppLovin",
                "af_adrev_placement_id=unit 1", "af_content_type=Ad", "af_adrev_ad_type=BANNER", "af_adrev_ad_size=320x50"}) {
            assertTrue(event, event.contains(value));
        }
        // URLEncoder turns the space in "unit 1" into "+", and the revenue is not encoded, so it
        // stays "1.5E-5".
        String call = "/revenue?pid=" + AdSlotManager.getInstance().getProjectId() + "&network=AppLovin&unit=unit+1&revenue=1.5E-5";
        // The report runs on a background thread, so the test polls for it instead of checking
        // once.
        waitUntil(() -> host.server.calls.contains(call));
        host.server.stop();
    }
}
