/*
 * Base for banner adapters that stretches their container to fill its parent.
 */
package com.prirarel.ad.banner;

import android.view.ViewGroup;

import com.prirarel.ad.IHbAd;

import org.json.JSONObject;

public abstract class BaseHbBanner implements IHbAd
{
    protected void genLayoutParams(ViewGroup container, JSONObject adConfig)
    {
        // A container that has no layout params yet is left as it is.
        ViewGroup.LayoutParams params = container.getLayoutParams();
        if (params != null)
        {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            container.setLayoutParams(params);
        }
    }
}
