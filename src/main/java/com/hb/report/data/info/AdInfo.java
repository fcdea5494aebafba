/*
 * Identity of an ad, read from its unit JSON; each key that is absent becomes an empty string,
 * because optString returns that for missing keys. The field names turn into JSON keys when this
 * object is nested in a report.
 */
package com.hb.report.data.info;

import org.json.JSONObject;

public class AdInfo
{
    private String adId;
    private String platform;
    private String platformAdId;
    private String platformVersion;

    public AdInfo(JSONObject unit)
    {
        adId = unit.optString("adId");
        platform = unit.optString("platform");
        platformAdId = unit.optString("platformAdId");
        platformVersion = unit.optString("platformVersion");
    }

    public String getAdId()
    {
        return adId;
    }

    public String getPlatform()
    {
        return platform;
    }

    public String getPlatformAdId()
    {
        return platformAdId;
    }

    public String getPlatformVersion()
    {
        return platformVersion;
    }
}
