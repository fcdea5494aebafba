/*
 * Loads and shows a Mimo rewarded video and maps its callbacks onto an IHbAdListener. What it does
 * depends on whether the listener's class declares a no-argument onAdReward method. Without it,
 * show just starts a load; with it, show plays a video that an earlier load has made ready. The
 * listener from the latest load or show is kept in adListener and receives every later callback,
 * including the reward, which is invoked by reflection.
 */
package com.prirarel.adapter.mi;

import android.app.Activity;
import android.view.ViewGroup;

import com.prirarel.ad.HbAdError;
import com.prirarel.ad.IHbAd;
import com.prirarel.ad.IHbAdListener;
import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.IRewardVideoAdWorker;
import com.miui.zeus.mimo.sdk.listener.MimoRewardVideoListener;
import com.xiaomi.ad.common.pojo.AdType;

import org.json.JSONObject;

import java.lang.reflect.Method;

public class MiVideo implements IHbAd
{
    /**
     * Created by load. It is null until then, and again after a successful onDestory.
     */
    IRewardVideoAdWorker rewardVideoWorker;
    /**
     * Shared by all callbacks of the current worker, and replaced by each load and by show in
     * reward mode.
     */
    IHbAdListener adListener;

    /**
     * False until a worker exists; after that, the SDK's own readiness decides.
     */
    public boolean isReady()
    {
        if (rewardVideoWorker != null)
        {
            return rewardVideoWorker.isReady();
        }
        return false;
    }

    @Override
    public void onStop(Activity aty)
    {
    }

    @Override
    public void onDestory(Activity aty)
    {
        // The reference is cleared only when recycle succeeds, so if recycling threw, isReady
        // still asks the old worker.
        if (rewardVideoWorker != null)
        {
            try
            {
                rewardVideoWorker.recycle();
                rewardVideoWorker = null;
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

    /**
     * Creates a new rewarded-video worker for areaId, attaches the listener below and starts a
     * load; success arrives as onAdReady.
     */
    public void load(Activity aty, ViewGroup container, String areaId, JSONObject adConfig, IHbAdListener listener)
    {
        adListener = listener;

        try
        {
            rewardVideoWorker = AdWorkerFactory.getRewardVideoAdWorker(aty, areaId, AdType.AD_REWARDED_VIDEO);

            rewardVideoWorker.setListener(new MimoRewardVideoListener()
            {
                @Override
                public void onAdLoaded(int size)
                {
                    // 激励视频预加载成功
                    if(adListener != null)
                    {
                        adListener.onAdReady();
                    }
                }

                @Override
                public void onVideoStart()
                {
                }

                @Override
                public void onVideoPause()
                {
                }

                @Override
                public void onVideoComplete()
                {
                    // 激励视频播放完毕
                }

                @Override
                public void onStimulateSuccess()
                {
                    // 激励到账
                    if(adListener != null && isHasRewardMethod(adListener))
                    {
                        // the reward callback is optional, so it is called by reflection
                        try
                        {
                            Method reward = adListener.getClass().getDeclaredMethod("onAdReward");
                            // setAccessible lets the call succeed even when onAdReward is private
                            // or its class is not public.
                            reward.setAccessible(true);
                            reward.invoke(adListener);
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onAdFailed(String reason)
                {
                    if (adListener != null)
                    {
                        adListener.onAdFailed(new HbAdError(reason));
                    }
                }

                @Override
                public void onAdDismissed()
                {// close
                    if(adListener != null)
                    {
                        adListener.onAdDismissed();
                    }
                }

                @Override
                public void onAdClick()
                {
                    // 广告被点击
                    if (adListener != null)
                    {
                        adListener.onAdClick();
                    }
                }
                
                @Override
                public void onAdPresent()
                {// display
                    if (adListener != null)
                    {
                        adListener.onAdShow();
                    }
                }
            });
            
            rewardVideoWorker.load();
        }
        catch (Exception e)
        {
            // Any failure while creating or wiring the worker is reported with a fixed message
            // rather than the exception text.
            e.printStackTrace();
            if (adListener != null)
            {
                adListener.onAdFailed(new HbAdError("create video object fail."));
            }
        }
    }
    
    /**
     * getDeclaredMethod sees only methods declared by the listener's runtime class itself, not
     * inherited ones. A null listener also gives false, because the resulting NullPointerException
     * is caught.
     */
    public boolean isHasRewardMethod(final IHbAdListener al)
    {
        boolean has = true;
        try
        {
            al.getClass().getDeclaredMethod("onAdReward");
        }
        catch (Exception e)
        {
            has = false;
        }
        return has;
    }
    
    
    @Override
    public void show(Activity aty, ViewGroup container, String areaId, JSONObject adConfig, final IHbAdListener listener)
    {
        // Example: for a listener without onAdReward, this call only runs load and never reaches
        // rewardVideoWorker.show.
        if(!isHasRewardMethod(listener))
        {// if has not reward method, then auto load
            load(aty, container, areaId, adConfig, listener);
        }
        else
        {
            adListener = listener;
            // Reward mode has three outcomes: with no worker the listener gets error code 110, a
            // worker that is not ready yet gives a not-ready failure, and a ready worker is shown.
            if(rewardVideoWorker != null)
            {
                if(rewardVideoWorker.isReady())
                {
                    // 视频预加载完成后可展示，否则无法播放
                    try
                    {
                        rewardVideoWorker.show();
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                        if(listener != null)
                        {
                            listener.onAdFailed(new HbAdError("The video show fail."));
                        }
                    }
                }
                else
                {
                    if(listener != null)
                    {
                        listener.onAdFailed(new HbAdError("The video is not ready."));
                    }
                }
            }
            else
            {
                if(listener != null)
                {
                    listener.onAdFailed(new HbAdError(110, "The video has not been loaded."));
                }
            }
        }
    }
}
