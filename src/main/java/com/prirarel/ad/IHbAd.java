/*
 * Contract that each ad adapter implements: show into a container, then receive the host's
 * lifecycle calls.
 */
package com.prirarel.ad;

import android.app.Activity;
import android.view.ViewGroup;

import org.json.JSONObject;

public interface IHbAd
{
    void show(Activity aty, ViewGroup container, String tag, JSONObject adConfig, IHbAdListener listener);

    void onPause(Activity aty);

    void onResume(Activity aty);

    void onStop(Activity aty);

    void onDestory(Activity aty);
}
