// Stand-in for the Mi (Mimo) ad SDK, an ad service that can't be had here: only the members this project calls.
package com.miui.zeus.mimo.sdk.listener;

public interface MimoAdListener
{
    void onAdPresent();

    void onAdLoaded(int size);

    void onAdDismissed();

    void onAdClick();

    void onStimulateSuccess();

    void onAdFailed(String reason);
}
