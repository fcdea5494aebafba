/*
 * Base for one ad platform's entry: init stores the context, params and listener, then calls
 * onApplicationCreate. HbAdEntry reads sdkPermission right after constructing the subclass, so it
 * has to be set by then.
 */
package com.prirarel.ad;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;

public abstract class BaseHbAdEntry
{
    protected String sdkNm;
    protected String sdkVer;
    public String[] sdkPermission;
    protected JSONObject mInitParams;
    protected Context mContext;
    protected IHbInitListener mInitListener;

    public void init(Context context, JSONObject params, IHbInitListener listener)
    {
        mContext = context;
        mInitParams = params;
        mInitListener = listener;
        onApplicationCreate();
    }

    public abstract void onApplicationCreate();

    public abstract void onActivityCreate(Activity aty);

    public abstract void exit(Activity aty);
}
