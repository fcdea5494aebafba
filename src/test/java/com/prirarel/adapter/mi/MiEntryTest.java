/*
 * Checks that MiEntry.init fails for a null config, an empty one and one whose only key is empty,
 * and that a banner shown afterwards fails too, since no init succeeded.
 */
package com.prirarel.adapter.mi;

import android.app.Activity;
import android.widget.FrameLayout;

import com.prirarel.ad.HbAdError;
import com.prirarel.ad.IHbInitListener;
import com.prirarel.ad.RecordingListener;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MiEntryTest
{
    @Test
    public void initStopsAtItsOwnChecksSoNoAdIsServed() throws Exception
    {
        // Callbacks are appended in call order, so the list compare below also checks order and
        // that no extra callback came.
        final List<String> results = new ArrayList<String>();
        IHbInitListener listener = new IHbInitListener()
        {
            @Override
            public void onSuccess()
            {
                results.add("success");
            }

            @Override
            public void onFail(HbAdError error)
            {
                // Code and message are joined with nothing between, the same way the expected
                // strings below are built.
                results.add(error.getErrorCode() + error.getErrorMsg());
            }
        };
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new MiEntry().init(activity, null, listener);
        new MiEntry().init(activity, new JSONObject(), listener);
        // An object whose only key is present but empty gets code 112, unlike the 111 of the two
        // calls above.
        new MiEntry().init(activity, new JSONObject("{\"\": \"x\"}"), listener);
        String invalid = "111" + MiMessages.VERSION_SEPARATOR + "2.2.0" + MiMessages.MSG_INVALID_PARAMS;
        String missing = "112" + MiMessages.VERSION_SEPARATOR + "2.2.0" + MiMessages.MSG_SDK_MISSING;
        assertEquals(Arrays.asList(invalid, invalid, missing), results);

        RecordingListener adListener = new RecordingListener();
        // After only failed inits, the banner is expected to report one failure with code 0 rather
        // than load.
        new MiBanner().show(activity, new FrameLayout(activity), "mi_banner", new JSONObject(), adListener);
        assertEquals(Arrays.asList("onAdFailed 0 Mi sdk not initialized successfully."), adListener.events);
    }
}
