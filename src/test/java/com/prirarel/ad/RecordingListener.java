/*
 * Test listener that records each ad callback as a string, with failures as name, code and
 * message, so tests can compare event sequences to a list. It also implements the Mimo SDK
 * listener, so the same object can be passed to MimoSdk.init; those calls are ignored.
 */
package com.prirarel.ad;

import com.miui.zeus.mimo.sdk.api.IMimoSdkListener;

import java.util.ArrayList;
import java.util.List;

public class RecordingListener implements IHbAdListener, IMimoSdkListener
{
    public final List<String> events = new ArrayList<String>();

    @Override
    public void onAdReady()
    {
        events.add("onAdReady");
    }

    @Override
    public void onAdShow()
    {
        events.add("onAdShow");
    }

    @Override
    public void onAdClick()
    {
        events.add("onAdClick");
    }

    @Override
    public void onAdDismissed()
    {
        events.add("onAdDismissed");
    }

    @Override
    public void onAdFailed(HbAdError error)
    {
        events.add("onAdFailed " + error.getErrorCode() + " " + error.getErrorMsg());
    }

    @Override
    public void onSdkInitSuccess()
    {
    }

    @Override
    public void onSdkInitFailed()
    {
    }
}
