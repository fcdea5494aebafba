/*
 * Splits one ad unit's JSON into the ad's identity and its optional slot settings, which come from
 * the nested slot object.
 */
package com.hb.report.data.config;

import com.hb.report.data.config.slot.AdSlotConfig;
import com.hb.report.data.info.AdInfo;

import org.json.JSONObject;

public class AdConfig
{
    private AdInfo adInfo;
    private AdSlotConfig slotConfig;

    public AdConfig(JSONObject unit)
    {
        adInfo = new AdInfo(unit);
        slotConfig = new AdSlotConfig(unit.optJSONObject("slot"));
    }

    public AdInfo getAdInfo()
    {
        return adInfo;
    }

    public AdSlotConfig getSlotConfig()
    {
        return slotConfig;
    }
}
