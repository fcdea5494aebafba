/*
 * Lists the ad lifecycle events, each paired with the key string it is named by, which getKey
 * returns.
 */
package com.hb.adsdk.core;

enum AdEvent
{
    ON_AD_READY("onAdReady"),
    ON_AD_SHOW("onAdShow"),
    ON_AD_CLICK("onAdClick"),
    ON_AD_DISMISS("onAdDismissed"),
    ON_AD_FAILED("onAdFailed"),
    ON_AD_AT_CLICK("onAdAtClick");

    private final String key;

    AdEvent(String eventKey)
    {
        key = eventKey;
    }

    String getKey()
    {
        return key;
    }
}
