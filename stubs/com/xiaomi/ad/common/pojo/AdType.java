// Stand-in for the Mi (Mimo) ad SDK, an ad service that can't be had here: only the members this project calls.
package com.xiaomi.ad.common.pojo;

public enum AdType
{
    AD_BANNER,
    AD_INTERSTITIAL,
    AD_SPLASH,
    AD_REWARDED_VIDEO
}
