// Stand-in for the Mi (Mimo) ad SDK, an ad service that can't be had here: only the members this project calls.
package com.miui.zeus.mimo.sdk;

import android.content.Context;

import com.miui.zeus.mimo.sdk.api.IMimoSdkListener;

public class MimoSdk
{
    private static boolean ready;

    public static void setDebugOn()
    {
    }

    public static void setStageOn()
    {
    }

    public static void init(Context context, String appId, String appKey, String appToken, IMimoSdkListener listener)
    {
        ready = true;
        listener.onSdkInitSuccess();
    }

    public static boolean isSdkReady()
    {
        return ready;
    }
}
