package com.applovin.mediation;

/**
 * Stand-in for AppLovin MAX's ad format: its label, and a format a host can give an ad.
 */
public final class MaxAdFormat {
    public static final MaxAdFormat BANNER = new MaxAdFormat("BANNER");

    private final String label;

    private MaxAdFormat(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
