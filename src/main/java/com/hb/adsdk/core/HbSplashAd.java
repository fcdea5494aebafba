/*
 * Shows a splash ad by loading the adapter class named in a tag's ad config, creating it by
 * reflection and having it draw into a container. The app's listener is wrapped in an
 * HbAdEventHook, and that hook is what the adapter gets as its listener. The current adapter is
 * the only state: each show destroys the previous one first. The lifecycle methods forward to
 * whichever adapter is current and do nothing before the first successful show. A tag config or
 * adapter class that can't be found or built is reported straight to the listener, and nothing is
 * shown.
 */
package com.hb.adsdk.core;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.hb.api.HbAdEntry;
import com.hb.api.HbAdType;
import com.hb.report.data.config.AdConfig;
import com.prirarel.Ut;
import com.prirarel.ad.HbAdError;
import com.prirarel.ad.IHbAd;
import com.prirarel.ad.IHbAdListener;

import org.json.JSONObject;

public class HbSplashAd
{
    private final Activity activity;
    private final ViewGroup container;
    private final IHbAdListener listener;
    /**
     * Null until a show builds an adapter, and reset to null at the start of every show.
     */
    private IHbAd adapter;

    public HbSplashAd(Activity aty, ViewGroup splash, IHbAdListener aListener)
    {
        activity = aty;
        container = splash;
        listener = aListener;
    }

    public HbSplashAd(Activity aty, IHbAdListener aListener)
    {
        this(aty, new FrameLayout(aty), aListener);
        // The container here is a new full-screen FrameLayout laid over the activity's existing
        // content.
        aty.addContentView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void show(String tag)
    {
        JSONObject unit = HbAdEntry.getAdConfig(tag);
        // A missing tag config, a missing adapter name or a class that can't be loaded all leave
        // cls null.
        Class<?> cls = unit == null ? null : Ut.getCls(HbSplashAd.class.getClassLoader(), unit.optString("adapter"));
        // Tears down the previous adapter before replacing it; on the first call there is none, so
        // nothing happens.
        onDestroy();
        adapter = null;
        try
        {
            if (cls != null)
            {
                // Needs a public no-argument constructor and a class that implements IHbAd;
                // otherwise the exception is caught and adapter stays null.
                adapter = (IHbAd) cls.newInstance();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        if (adapter == null)
        {
            if (listener != null)
            {
                listener.onAdFailed(new HbAdError("No adapter for the ad unit " + tag));
            }
            return;
        }
        adapter.show(activity, container, unit.optString("platformAdId"), unit,
                new HbAdEventHook(activity, HbAdType.SPLASH, tag, new AdConfig(unit), listener));
    }

    public void onPause()
    {
        if (adapter != null)
        {
            adapter.onPause(activity);
        }
    }

    public void onResume()
    {
        if (adapter != null)
        {
            adapter.onResume(activity);
        }
    }

    public void onStop()
    {
        if (adapter != null)
        {
            adapter.onStop(activity);
        }
    }

    public void onDestroy()
    {
        if (adapter != null)
        {
            adapter.onDestory(activity);
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Treats back as handled only while the container holds views, so back doesn't leave the
        // screen mid-splash; any other key returns false.
        return keyCode == KeyEvent.KEYCODE_BACK && container.getChildCount() > 0;
    }
}
