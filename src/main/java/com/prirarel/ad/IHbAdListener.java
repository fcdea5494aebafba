/*
 * Ad lifecycle callbacks the app receives; only failure carries details.
 */
package com.prirarel.ad;

public interface IHbAdListener
{
    void onAdReady();

    void onAdShow();

    void onAdClick();

    void onAdDismissed();

    void onAdFailed(HbAdError error);
}
