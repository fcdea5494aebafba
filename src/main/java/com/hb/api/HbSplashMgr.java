/*
 * Process-wide singleton that holds the current activity and one HbSplashAd, and forwards the
 * activity's lifecycle, key and permission callbacks to the splash and to HbAdEntry. onCreate must
 * run first, because it sets the activity that every create and show call uses.
 */
package com.hb.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.hb.adsdk.core.HbSplashAd;
import com.prirarel.ad.IHbAdListener;

public class HbSplashMgr
{
    HbSplashAd splashAd;
    Activity activity;

    private static HbSplashMgr instance = null;

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized HbSplashMgr getInstance()
    {
        if (instance == null)
        {
            instance = new HbSplashMgr();
        }
        return instance;
    }

    private HbSplashMgr()
    {
    }

    /**
     * Builds the splash on the calling thread into the given container, replacing any previous
     * splashAd reference.
     */
    public void createSplash(ViewGroup splash, IHbAdListener listener)
    {
        splashAd = new HbSplashAd(activity, splash, listener);
    }
    
    public void createSplash(final IHbAdListener listener)
    {
        // Creation is posted to the UI thread. A showSplash called afterwards from the same thread
        // is queued behind it, so it sees the new splashAd.
        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                splashAd = new HbSplashAd(activity, listener);
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        HbAdEntry.onActivityResult(requestCode, resultCode, data);
    }

    public void onCreate(Activity aty, Bundle savedInstanceState)
    {
        this.activity = aty;
        HbAdEntry.onActivityCreate(this.activity);
    }

    public void onDestroy()
    {
        if (splashAd != null)
        {
            splashAd.onDestroy();
        }
    }

    /**
     * Returns false when no splash exists, so the activity handles the key itself.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (splashAd != null)
        {
            return splashAd.onKeyDown(keyCode, event);
        }
        return false;
    }

    public void onPause()
    {
        if (splashAd != null)
        {
            splashAd.onPause();
        }
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        HbAdEntry.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void onResume()
    {
        if (splashAd != null)
        {
            splashAd.onResume();
        }
    }

    public void onStop()
    {
        if (splashAd != null)
        {
            splashAd.onStop();
        }
    }
    
    /**
     * With no splash, showing silently does nothing; the tag goes unchanged to HbSplashAd.show.
     */
    public void showSplash(final String tag)
    {
        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                if(splashAd != null)
                {
                    splashAd.show(tag);
                }
            }
        });
    }
}
