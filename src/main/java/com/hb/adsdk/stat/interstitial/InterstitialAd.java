/*
 * Holds one ad's info and click callback, and once loaded shows the ad by starting
 * InterstitialActivity.
 */
package com.hb.adsdk.stat.interstitial;

import android.content.Context;
import android.content.Intent;

import com.hb.report.data.config.slot.AdSlotConfig;
import com.hb.report.data.info.AdInfo;

public class InterstitialAd
{
    /**
     * Static hand-off to the activity, since the object isn't passed through the Intent; the last
     * ad shown wins.
     */
    static InterstitialAd shown;
    final AdInfo adInfo;
    final AdClickCallback callback;
    private final Context context;
    private boolean loaded;

    public InterstitialAd(Context context, AdInfo info, AdSlotConfig slot, AdClickCallback callback)
    {
        this.context = context;
        this.adInfo = info;
        this.callback = callback;
    }

    public void load()
    {
        loaded = true;
    }

    public void show()
    {
        if (loaded)
        {
            shown = this;
            // NEW_TASK lets a context that isn't an activity start the page.
            context.startActivity(new Intent(context, InterstitialActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
