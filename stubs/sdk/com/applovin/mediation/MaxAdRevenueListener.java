package com.applovin.mediation;

/**
 * Stand-in for AppLovin MAX's revenue callback, which MAX calls once an ad is paid.
 */
public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
