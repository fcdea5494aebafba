/*
 * Starts the ad SDK from the host's first activity. It reads hb_config.json from the classpath,
 * sets the report URL and creates each configured entry class, keeping entries in config order,
 * each with its own config object. Entries are initialized at once if every permission they list
 * is granted. Otherwise init waits for the permission result, so the host must forward
 * onRequestPermissionsResult. After that, getAdConfig serves per-tag ad configs to the ad classes.
 */
package com.hb.api;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import com.hb.report.AdReporter;
import com.prirarel.Ut;
import com.prirarel.ad.BaseHbAdEntry;
import com.prirarel.ad.HbAdError;
import com.prirarel.ad.IHbInitListener;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

public class HbAdEntry
{
    static final String TAG = "HbAdEntry";
    /**
     * Marks this class's own permission request, so results for other requests are ignored.
     */
    static final int PERMISSION_REQUEST_CODE = 7301;
    private static JSONObject config;
    private static Activity activity;
    private static final Map<BaseHbAdEntry, JSONObject> entries = new LinkedHashMap<BaseHbAdEntry, JSONObject>();

    public static void onActivityCreate(Activity aty)
    {
        // A non-null config marks a completed start, so later activities don't reload the file or
        // create the entries again; a read failure leaves config null, and the next call tries
        // again.
        if (config != null)
        {
            return;
        }
        activity = aty;
        try
        {
            Scanner scanner = new Scanner(HbAdEntry.class.getClassLoader().getResourceAsStream("hb_config.json"), "UTF-8");
            // The \\A delimiter matches only at the start of the input, so next() returns the
            // whole file as one token.
            config = new JSONObject(scanner.useDelimiter("\\A").next());
            scanner.close();
        }
        catch (Exception e)
        {
            Log.e(TAG, "hb_config.json can't be read", e);
            return;
        }
        AdReporter.setReportUrl(config.optString("reportUrl"));

        List<String> missing = new ArrayList<String>();
        JSONObject list = config.optJSONObject("entries");
        Iterator<String> names = list.keys();
        while (names.hasNext())
        {
            String name = names.next();
            try
            {
                // An entry whose class can't be loaded or built is logged and skipped; the others
                // still start.
                BaseHbAdEntry entry = (BaseHbAdEntry) Ut.getCls(HbAdEntry.class.getClassLoader(), name).newInstance();
                entries.put(entry, list.optJSONObject(name));
                for (String p : entry.sdkPermission)
                {
                    // Missing permissions from all entries are gathered so that one request covers
                    // them.
                    if (aty.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED)
                    {
                        missing.add(p);
                    }
                }
            }
            catch (Exception e)
            {
                Log.e(TAG, name + " can't be created", e);
            }
        }
        if (missing.isEmpty())
        {
            initEntries();
        }
        else
        {
            aty.requestPermissions(missing.toArray(new String[0]), PERMISSION_REQUEST_CODE);
        }
    }

    private static void initEntries()
    {
        for (Map.Entry<BaseHbAdEntry, JSONObject> e : entries.entrySet())
        {
            final String name = e.getKey().getClass().getName();
            // init gets the application context rather than the activity; the activity itself goes
            // to onActivityCreate right after.
            e.getKey().init(activity.getApplicationContext(), e.getValue(), new IHbInitListener()
            {
                @Override
                public void onSuccess()
                {
                    Log.i(TAG, name + " init succeeded");
                }

                @Override
                public void onFail(HbAdError error)
                {
                    Log.e(TAG, name + " init failed: " + error.getErrorCode() + " " + error.getErrorMsg());
                }
            });
            e.getKey().onActivityCreate(activity);
        }
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        if (requestCode == PERMISSION_REQUEST_CODE)
        {
            // Init runs whatever the grant results are, so each entry must cope with permissions
            // that were refused.
            initEntries();
        }
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // no part of the SDK starts an activity for a result
    }

    public static JSONObject getAdConfig(String tag)
    {
        // Returns null before a successful start, or for a tag with no object under ads.
        JSONObject ads = config == null ? null : config.optJSONObject("ads");
        return ads == null ? null : ads.optJSONObject(tag);
    }
}
