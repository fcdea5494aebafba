/*
 * Checks the Mi adapters against a 100 by 100 RelativeLayout container, with the Mimo SDK
 * initialized before each test. The tests cover banner placement and dismissal, how interstitial
 * and splash handle their views, and the order of load, show and reward for video.
 */
package com.prirarel.adapter.mi;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.miui.zeus.mimo.sdk.MimoSdk;
import com.prirarel.ad.IHbAd;
import com.prirarel.ad.RecordingListener;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MiAdaptersTest
{
    Activity activity;
    RelativeLayout container;
    RecordingListener listener = new RecordingListener();

    @Before
    public void setUp()
    {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new RelativeLayout(activity);
        // Setting the content view with fixed params gives the container a layout params object
        // that the banner can switch to match parent.
        activity.setContentView(container, new ViewGroup.LayoutParams(100, 100));
        MimoSdk.init(activity, "app_id", "app_key", "app_token", listener);
    }

    @Test
    public void bannerStripStandsAtTopOrBottom() throws Exception
    {
        MiBanner banner = new MiBanner();
        // bannerPos banner_top is expected to put the strip at the top of the container.
        banner.show(activity, container, "mi_banner", new JSONObject("{\"bannerPos\": \"banner_top\"}"), listener);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, container.getLayoutParams().height);
        RelativeLayout strip = (RelativeLayout) container.getChildAt(0);
        int[] rules = ((RelativeLayout.LayoutParams) strip.getLayoutParams()).getRules();
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_TOP]);
        // Clicking the ad view records a click, then a dismissal, and empties the strip.
        strip.getChildAt(0).performClick();
        assertEquals(Arrays.asList("onAdReady", "onAdShow", "onAdClick", "onAdDismissed"), listener.events);
        assertEquals(0, strip.getChildCount());

        // Without bannerPos, the strip is expected to align to the bottom instead.
        banner.show(activity, container, "mi_banner", new JSONObject(), listener);
        strip = (RelativeLayout) container.getChildAt(0);
        rules = ((RelativeLayout.LayoutParams) strip.getLayoutParams()).getRules();
        assertEquals(0, rules[RelativeLayout.ALIGN_PARENT_TOP]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        // onDestory is expected to clear the strip as well.
        banner.onDestory(activity);
        assertEquals(0, strip.getChildCount());
    }

    @Test
    public void interstitialAndSplashShowInTheContainer()
    {
        for (IHbAd ad : new IHbAd[] {new MiInterstial(), new MiSplash()})
        {
            RecordingListener adListener = new RecordingListener();
            // An empty position id fails with code 0 and adds no view; the real id gives ready and
            // show with a single view.
            ad.show(activity, container, "", new JSONObject(), adListener);
            ad.show(activity, container, "mi_position", new JSONObject(), adListener);
            assertEquals(Arrays.asList("onAdFailed 0 empty position id", "onAdReady", "onAdShow"), adListener.events);
            assertEquals(1, container.getChildCount());
            ad.onDestory(activity);
            assertEquals(0, container.getChildCount());
        }
    }

    @Test
    public void videoShowsAfterLoadAndRewards()
    {
        // Adds an onAdReward method to the recorder; the test expects it to be called once a
        // loaded video has been shown.
        RecordingListener rewarded = new RecordingListener()
        {
            void onAdReward()
            {
                events.add("onAdReward");
            }
        };
        MiVideo video = new MiVideo();
        // Show before load fails with code 110; after load, show gives ready, show, reward and
        // dismissed, and a further show fails as not ready.
        video.show(activity, container, "mi_video", null, rewarded);
        video.load(activity, container, "mi_video", null, rewarded);
        video.show(activity, container, "mi_video", null, rewarded);
        video.show(activity, container, "mi_video", null, rewarded);
        assertEquals(Arrays.asList("onAdFailed 110 The video has not been loaded.", "onAdReady", "onAdShow", "onAdReward",
                "onAdDismissed", "onAdFailed 0 The video is not ready."), rewarded.events);

        MiVideo autoLoaded = new MiVideo();
        // With the plain listener, show is expected to record only onAdReady and leave the video
        // ready.
        autoLoaded.show(activity, container, "mi_video", null, listener);
        assertEquals(Arrays.asList("onAdReady"), listener.events);
        assertTrue(autoLoaded.isReady());

        final MiVideo video2 = new MiVideo();
        final RecordingListener preloading = new RecordingListener();
        RecordingListener preloadsOnShow = new RecordingListener()
        {
            void onAdReward()
            {
            }

            @Override
            public void onAdShow()
            {
                // Shows again from inside onAdShow; the nested call's listener is expected to get
                // only ready and dismissed.
                video2.show(activity, container, "mi_video", null, preloading);
            }
        };
        video2.load(activity, container, "mi_video", null, preloadsOnShow);
        video2.show(activity, container, "mi_video", null, preloadsOnShow);
        assertEquals(Arrays.asList("onAdReady", "onAdDismissed"), preloading.events);
    }
}
