/*
 * Receives the click details when a tap lands on the stat page.
 */
package com.hb.adsdk.stat.interstitial;

import com.hb.report.data.info.AdClickInfo;

public interface AdClickCallback
{
    void onClick(AdClickInfo info);
}
