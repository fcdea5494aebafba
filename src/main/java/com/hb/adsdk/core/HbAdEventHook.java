/*
 * Wraps an ad's IHbAdListener so that each adapter event goes to the app's listener on the UI
 * thread, when one is set, and is reported through AdReporter as an AdRecord. Each record carries
 * the ad type, unit id, ad info and a per-hook request id. Events are deduplicated by key, so each
 * kind is dispatched at most once per hook. For interstitials with an enabled slot, the ready
 * event loads an InterstitialAd, and the show event counts the impression and displays it.
 */
package com.hb.adsdk.core;

import android.app.Activity;

import com.hb.report.AdReporter;
import com.hb.report.data.info.AdInfo;
import com.hb.report.data.config.AdConfig;
import com.hb.report.data.config.slot.AdSlotConfig;
import com.hb.report.data.record.AdRecord;
import com.hb.adsdk.stat.AdRecordStore;
import com.hb.adsdk.stat.interstitial.InterstitialAd;
import com.hb.api.HbAdType;
import com.prirarel.Ut;
import com.prirarel.ad.HbAdError;
import com.prirarel.ad.IHbAdListener;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class HbAdEventHook implements IHbAdListener
{
    final static String EMPTY_VALUE = "";
    private Activity activity;
    private String adUnitId;
    private HbAdType adType;
    /**
     * Event keys already dispatched. The map is never cleared after construction, so a repeated
     * event from the adapter is dropped.
     */
    private Map<String, AdEvent> firedEvents = new HashMap<String, AdEvent>();
    IHbAdListener listener;
    private AdConfig adConfig;
    private AdInfo adParams;
    /**
     * Created once per hook from a random UUID. It ties together every record and the impression
     * stat of this ad.
     */
    private String requestId;
    
    private InterstitialAd interstitialAd;
    
    
    public HbAdEventHook(Activity aAty, HbAdType type, String id, AdConfig config, IHbAdListener aListener)
    {
        activity = aAty;
        adType = type;
        adUnitId = id;
        adConfig = config;
        adParams = adConfig.getAdInfo();
        listener = aListener;
        requestId = UUID.randomUUID().toString().replace(Ut.deCode(""), Ut.deCode(""));
        
        firedEvents.clear();
    }
    
    private void dispatchEvent(AdEvent event, HbAdError args)
    {
        String eventKey = event.getKey();
        if(firedEvents.containsKey(eventKey))
        {// each event is handled only once
            return;
        }
        
        firedEvents.put(eventKey, event);
        if(listener != null)
        {
            // Notification goes through runOnUiThread, so when called off the UI thread it is
            // queued and may run after the report below is sent.
            activity.runOnUiThread(new ListenerNotifier(this, event, args));
        }
        String data;
        switch(event)
        {
            case ON_AD_READY:
                loadInterstitial();
                data = Ut.deCode("");
                break;
            // Show counts the impression and displays the interstitial, then falls through to
            // share the plain event data.
            case ON_AD_SHOW:
                recordImpression();
                showInterstitial();
                // falls through
            case ON_AD_CLICK:
            case ON_AD_DISMISS:
                data = Ut.deCode("");
                break;
            case ON_AD_FAILED:
                data = Ut.deCode("") + args.getErrorCode() + Ut.deCode("") + args.getErrorMsg();
                break;
            // Events other than these five are still marked fired and passed to the listener, but
            // they are not reported.
            default:
                return;
        }
        reportEvent(event, data);
    }

    /**
     * Builds one AdRecord per event and hands it to AdReporter with a ReportCallback.
     * AdClickForwarder also calls this directly, which bypasses the once-per-event check.
     */
    void reportEvent(AdEvent event, String data)
    {
        AdRecord r = new AdRecord();
        r.setAdType(adType.getAdType());
        r.setAdUnitId(adUnitId);
        r.setAdInfo(adParams);
        r.setRequestId(requestId);
        r.setEventName(event.getKey());
        r.setData(data);
        AdReporter.report(activity, r, new ReportCallback(this));
    }
    
    //////////////////////////////////////////////////////////////////////////////////////////
    // common methods
    
    final void loadInterstitial()
    {
        // Loads only for the interstitial type with an enabled slot. Otherwise interstitialAd
        // stays null and showInterstitial does nothing.
        if(adConfig != null)
        {
            final AdSlotConfig slot = adConfig.getSlotConfig();
            if(adType != null && adType == HbAdType.INTERSTIAL && slot != null && slot.isEnabled())
            {
                interstitialAd = new InterstitialAd(activity.getApplicationContext(), adConfig.getAdInfo(), adConfig.getSlotConfig(), 
                        new AdClickForwarder(this));
                interstitialAd.load();
            }
        }
    }
    
    /**
     * Needs an earlier ready event to have created interstitialAd. Without it, a show is a no-op.
     */
    final void showInterstitial()
    {
        if(adType != null && adType == HbAdType.INTERSTIAL && interstitialAd != null)
        {
            interstitialAd.show();
        }
    }
    
    // stat methods
    private void recordImpression()
    {
        // look up an existing record
        AdStat as = AdRecordStore.find(activity, requestId, adParams.getAdId());
        // Looks up the stat by request id and ad id. The first show inserts a row with showCount
        // 1; a later one for the same pair increments it, for example from 1 to 2.
        if(as == null)
        {
            as = new AdStat();
            as.adId = adParams.getAdId();
            as.platform = adParams.getPlatform();
            as.platformAdId = adParams.getPlatformAdId();
            as.platformVersion = adParams.getPlatformVersion();
            as.adUnitId = adUnitId;
            as.showCount = 1;
            as.requestId = requestId;
            as.adType = adType.getAdType();
            AdRecordStore.insert(activity, as);
        }
        else
        {// update
            as.showCount++;
            AdRecordStore.update(activity, as);
        }
        
    }
    
    
    //////////////////////////////////////////////////////////////////////////////////////////
    // IHbAdListener implementation
    
    @Override
    public void onAdClick()
    {
        dispatchEvent(AdEvent.ON_AD_CLICK, null);
    }

    @Override
    public void onAdDismissed()
    {
        dispatchEvent(AdEvent.ON_AD_DISMISS, null);
    }

    @Override
    public void onAdFailed(HbAdError args)
    {
        dispatchEvent(AdEvent.ON_AD_FAILED, args);
    }

    @Override
    public void onAdReady()
    {
        dispatchEvent(AdEvent.ON_AD_READY, null);
    }

    @Override
    public void onAdShow()
    {
        dispatchEvent(AdEvent.ON_AD_SHOW, null);
    }
    
}
