/*
 * Splash and interstitial ad kinds, each with the integer code that is sent in reports.
 */
package com.hb.api;

public enum HbAdType
{
    SPLASH(1),
    INTERSTIAL(2);

    private final int adType;

    HbAdType(int type)
    {
        adType = type;
    }

    public int getAdType()
    {
        return adType;
    }
}
