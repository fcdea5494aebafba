/*
 * Plain mutable holder for one row of the ad_stat table, read and written field by field by
 * AdRecordStore.
 */
package com.hb.adsdk.core;

public class AdStat
{
    public String adId;
    public String platform;
    public String platformAdId;
    public String platformVersion;
    public String adUnitId;
    public int showCount;
    public String requestId;
    public int adType;
}
