package com.applovin.mediation;

import android.util.Size;

/**
 * Stand-in for AppLovin MAX's ad, with only the members this SDK calls. A host makes one per paid ad.
 */
public interface MaxAd {
    double getRevenue();

    String getNetworkName();

    String getAdUnitId();

    MaxAdFormat getFormat();

    Size getSize();
}
