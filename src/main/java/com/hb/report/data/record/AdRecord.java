/*
 * Body of one event report. Ut.toJson turns each field into a key of the same name, so renaming a
 * field changes the report. adInfo is written as a nested object, and data carries text specific
 * to the event.
 */
package com.hb.report.data.record;

import com.hb.report.data.info.AdInfo;

public class AdRecord
{
    private int adType;
    private String adUnitId;
    private AdInfo adInfo;
    private String requestId;
    private String eventName;
    private String data;

    public void setAdType(int type)
    {
        adType = type;
    }

    public void setAdUnitId(String id)
    {
        adUnitId = id;
    }

    public void setAdInfo(AdInfo info)
    {
        adInfo = info;
    }

    public void setRequestId(String id)
    {
        requestId = id;
    }

    public void setEventName(String name)
    {
        eventName = name;
    }

    public void setData(String value)
    {
        data = value;
    }
}
