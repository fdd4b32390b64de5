/*
 * Forwards each paid-ad revenue callback from AppLovin MAX to AppsFlyer as an "af_revenue" event,
 * then hands the same ad to MaxToYoRevenueListener. onAdRevenuePaid only delegates to the static
 * revenueEvent, so code that already holds a MaxAd can report it without a listener instance.
 */
package com.appsflyer;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.MaxToYoRevenueListener;
import com.yo.sdk.ContextUtilsImpl;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class MaxToAfRevenueListener implements MaxAdRevenueListener {

    @Override
    public void onAdRevenuePaid(final MaxAd ad) {
        revenueEvent(ad);
    }

    public static void revenueEvent(MaxAd ad) {
        double revenue = ad.getRevenue();
        // Going through Double.toString and BigDecimal keeps small values out of exponent form,
        // e.g. 1.5E-5 becomes "0.000015" in the event map.
        String revenueAmount = new BigDecimal(Double.toString(revenue)).toPlainString();
        // The country comes from the AppLovin SDK configuration for the application context, not
        // from the ad itself.
        String country = AppLovinSdk.getInstance(ContextUtilsImpl.getApplication()).getConfiguration()
                .getCountryCode();
        String networkName = ad.getNetworkName();
        String adUnitId = ad.getAdUnitId(); // The MAX Ad Unit ID
        MaxAdFormat format = ad.getFormat();
        Map<String, Object> afRevenueData = new HashMap<>();
        afRevenueData.put("af_country", country);
        afRevenueData.put("af_adrev_mediated_network_name", networkName);
        afRevenueData.put("af_adrev_placement_id", adUnitId);
        afRevenueData.put("af_revenue", revenueAmount);
        afRevenueData.put("af_content_type", "Ad");
        afRevenueData.put("af_adrev_ad_type", format.getLabel());
        afRevenueData.put("af_adrev_ad_size", ad.getSize().toString());
        // The same map is then written to logcat under the "Appsflyer Revenue" tag.
        AppsFlyerLib.getInstance().logEvent(ContextUtilsImpl.getApplication(), "af_revenue", afRevenueData);
        Log.d("Appsflyer Revenue", afRevenueData.toString());
        // Runs only after the AppsFlyer call returns, so the second reporter sees the ad after
        // AppsFlyer has been given it.
        MaxToYoRevenueListener.revenueEvent(ad);
    }
}
