/*
 * Position of a tap on an ad, in whole pixels, together with the ad's id.
 */
package com.hb.report.data.info;

public class AdClickInfo
{
    public String adId;
    public int x;
    public int y;

    public AdClickInfo(String id, int tapX, int tapY)
    {
        adId = id;
        x = tapX;
        y = tapY;
    }
}
