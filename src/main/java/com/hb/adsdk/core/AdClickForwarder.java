/*
 * Passes clicks made inside an interstitial to its HbAdEventHook, which reports each as
 * ON_AD_AT_CLICK with the click info as JSON.
 */
package com.hb.adsdk.core;

import com.hb.report.data.info.AdClickInfo;
import com.hb.adsdk.stat.interstitial.AdClickCallback;
import com.prirarel.Ut;

class AdClickForwarder implements AdClickCallback
{
    final HbAdEventHook hook;
    
    AdClickForwarder(HbAdEventHook hook)
    {
        this.hook = hook;
    }
    
    @Override
    public void onClick(AdClickInfo info)
    {
        hook.reportEvent(AdEvent.ON_AD_AT_CLICK, Ut.toJson(info));
    }
    
}
