/*
 * Runnable that delivers one AdEvent to the listener held by an HbAdEventHook, passing the error
 * along only for failures.
 */
package com.hb.adsdk.core;

import com.prirarel.ad.HbAdError;

class ListenerNotifier implements Runnable
{
    final HbAdEventHook hook;
    final AdEvent event;
    final HbAdError error;

    ListenerNotifier(HbAdEventHook hook, AdEvent event, HbAdError error)
    {
        this.hook = hook;
        this.event = event;
        this.error = error;
    }

    @Override
    public void run()
    {
        switch (event)
        {
            case ON_AD_READY:
                hook.listener.onAdReady();
                break;
            case ON_AD_SHOW:
                hook.listener.onAdShow();
                break;
            case ON_AD_CLICK:
                hook.listener.onAdClick();
                break;
            case ON_AD_DISMISS:
                hook.listener.onAdDismissed();
                break;
            case ON_AD_FAILED:
                hook.listener.onAdFailed(error);
                break;
            // ON_AD_AT_CLICK has no matching IHbAdListener method, so it is never delivered to the
            // app.
            default:
                break;
        }
    }
}
