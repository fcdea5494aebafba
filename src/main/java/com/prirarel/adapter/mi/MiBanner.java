/*
 * Shows a Mimo banner ad inside the given container and translates the Mimo SDK's callbacks into
 * IHbAdListener calls. show clears the container and adds a full-width RelativeLayout, 54 dp high,
 * at its top or bottom. It then recycles any previous worker and asks a new banner worker to load
 * and show into that layout. Lifecycle hooks other than destroy do nothing.
 */
package com.prirarel.adapter.mi;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.prirarel.Ut;
import com.prirarel.ad.HbAdError;
import com.prirarel.ad.IHbAdListener;
import com.prirarel.ad.banner.BaseHbBanner;
import com.miui.zeus.mimo.sdk.MimoSdk;
import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.IAdWorker;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.xiaomi.ad.common.pojo.AdType;

import org.json.JSONObject;

public class MiBanner extends BaseHbBanner
{
    private IAdWorker adWorker;

    @Override
    public void onStop(Activity aty)
    {
    }

    @Override
    public void onPause(Activity aty)
    {
    }

    @Override
    public void onResume(Activity aty)
    {
    }

    /**
     * Recycles and drops the current worker. A failure while recycling is only printed, and the
     * field is cleared either way, so show can always start fresh.
     */
    @Override
    public void onDestory(Activity aty)
    {
        if (adWorker != null)
        {
            try
            {
                adWorker.recycle();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            adWorker = null;
        }
    }

    @Override
    public void show(final Activity aty, final ViewGroup container, final String tag, final JSONObject adConfig, final IHbAdListener listener)
    {
        // Fails fast through the listener when the Mimo SDK is not ready, before the container is
        // touched.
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
            // Any exception in this block, including one caused by a null container or adConfig,
            // ends in a single onAdFailed that carries the exception message.
            genLayoutParams(container, adConfig);
            container.removeAllViews();

            RelativeLayout layout = new RelativeLayout(aty);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, Ut.dip2px(aty, 54));
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            // Only the exact value banner_top places the banner at the top. Any other value, or a
            // missing bannerPos, puts it at the bottom.
            if ("banner_top".equals(adConfig.optString("bannerPos")))
            {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            }
            else
            {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            }
            layout.setLayoutParams(layoutParams);
            container.addView(layout);

            // The old worker is recycled before a new one is created, so repeated shows do not
            // leave a previous banner worker alive.
            onDestory(aty);
            adWorker = AdWorkerFactory.getAdWorker(aty, layout, new MimoAdListener()
            {
                @Override
                public void onAdPresent()
                {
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

                // The reward callback is not forwarded; IHbAdListener gets only show, ready,
                // dismiss, click and failure.
                @Override
                public void onStimulateSuccess()
                {
                }

                @Override
                public void onAdFailed(String err)
                {
                    if (listener != null)
                    {
                        listener.onAdFailed(new HbAdError(err));
                    }
                }
            }, AdType.AD_BANNER);
            
            adWorker.loadAndShow(tag);//load and show
        }
        catch (Exception e)
        {
            e.printStackTrace();
            if (listener != null)
            {
                listener.onAdFailed(new HbAdError(e.getMessage()));
            }
        }
    }
}
