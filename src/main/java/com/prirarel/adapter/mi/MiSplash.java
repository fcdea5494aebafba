/*
 * Shows a Mimo splash ad in the given container and forwards its present, load, failure, dismiss
 * and click callbacks to IHbAdListener. show checks that the SDK is ready and recycles any
 * previous worker. It then creates a splash worker and calls loadAndShow with areaId. Pause,
 * resume and stop need no work.
 */
package com.prirarel.adapter.mi;

import android.app.Activity;
import android.view.ViewGroup;

import com.prirarel.ad.HbAdError;
import com.prirarel.ad.IHbAd;
import com.prirarel.ad.IHbAdListener;
import com.miui.zeus.mimo.sdk.MimoSdk;
import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.IAdWorker;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.xiaomi.ad.common.pojo.AdType;

import org.json.JSONObject;

public class MiSplash implements IHbAd
{
    private IAdWorker adWorker;

    /**
     * Always true, because the splash is loaded and shown in one call inside show, so nothing is
     * prepared ahead.
     */
    public boolean isReady()
    {
        return true;
    }

    @Override
    public void onStop(Activity aty)
    {
    }

    @Override
    public void onDestory(Activity aty)
    {
        // adWorker is cleared only when recycle returns normally. If it throws, the old reference
        // remains and the next show tries to recycle it again.
        if (adWorker != null)
        {
            try
            {
                adWorker.recycle();
                adWorker = null;
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume(Activity aty)
    {
    }

    @Override
    public void onPause(Activity aty)
    {
    }

    @Override
    public void show(Activity aty, ViewGroup container, String areaId, JSONObject adConfig, final IHbAdListener listener)
    {
        // Failure is reported before any worker is built when the SDK is not ready.
        if (!MimoSdk.isSdkReady())
        {
            if (listener != null)
            {
                listener.onAdFailed(new HbAdError("Mi sdk not initialized successfully."));
            }
            return;
        }
        try
        {
            // Releases the previous splash worker before the container is handed to a new one.
            onDestory(aty);
            adWorker = AdWorkerFactory.getAdWorker(aty, container, new MimoAdListener()
            {

                // The reward callback has no counterpart here and is ignored.
                @Override
                public void onStimulateSuccess()
                {

                }

                @Override
                public void onAdPresent()
                {
                    // Present maps to onAdShow and loaded maps to onAdReady, as in the other Mimo
                    // adapters.
                    if (listener != null)
                    {
                        listener.onAdShow();
                    }
                }

                @Override
                public void onAdLoaded(int size)
                {
                    if (listener != null)
                    {
                        listener.onAdReady();
                    }
                }

                @Override
                public void onAdFailed(String reason)
                {
                    if (listener != null)
                    {
                        listener.onAdFailed(new HbAdError(reason));
                    }
                }

                @Override
                public void onAdDismissed()
                {
                    if (listener != null)
                    {
                        listener.onAdDismissed();
                    }
                }

                @Override
                public void onAdClick()
                {
                    if (listener != null)
                    {
                        listener.onAdClick();
                    }
                }
            }, AdType.AD_SPLASH);
            adWorker.loadAndShow(areaId);
        }
        catch (Exception e)
        {
            // Any exception from worker creation or loadAndShow is printed and passed on with its
            // message.
            e.printStackTrace();
            if (listener != null)
            {
                listener.onAdFailed(new HbAdError(e.getMessage()));
            }
        }
    }

    public void load(Activity aty, ViewGroup container, String areaId, JSONObject adConfig, IHbAdListener listener) {

    }
}
