/*
 * Drives an HbAdEventHook directly against a local ReportServer. It checks that each event reaches
 * the app listener only once and that each delivered event gives exactly one report with the
 * unit's details. It also checks that a show stores an impression row, and that an interstitial
 * with an enabled slot opens the stat page and reports the tap. Reports arrive from separate
 * background threads, so the tests wait on the server's queue rather than assuming timing or
 * order.
 */
package com.hb.adsdk.core;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.hb.adsdk.stat.AdRecordStore;
import com.hb.adsdk.stat.interstitial.InterstitialActivity;
import com.hb.api.HbAdType;
import com.hb.report.AdReporter;
import com.hb.report.data.config.AdConfig;
import com.prirarel.ad.HbAdError;
import com.prirarel.ad.RecordingListener;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import reportserver.ReportServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HbAdEventHookTest
{
    ReportServer server;
    Activity activity;
    RecordingListener listener = new RecordingListener();

    @Before
    public void setUp() throws Exception
    {
        // The reporter's URL is static, so each test points it at the server started here on the
        // same port.
        server = new ReportServer(8765);
        AdReporter.setReportUrl("http://127.0.0.1:8765/report");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown()
    {
        server.stop();
    }

    HbAdEventHook hook(HbAdType type, boolean slotEnabled) throws Exception
    {
        // slotEnabled is the only thing that varies between units; the fixed ids let the
        // assertions tie reports back to this config.
        JSONObject unit = new JSONObject().put("adId", "hb_1").put("platform", "mi").put("platformAdId", "mi_1")
                .put("platformVersion", "2.2.0").put("slot", new JSONObject().put("enabled", slotEnabled));
        return new HbAdEventHook(activity, type, "unit_1", new AdConfig(unit), listener);
    }

    /**
     * Waits up to 10 seconds for each report and keys them by eventName, so arrival order doesn't
     * matter, and a repeated name keeps only the last report.
     */
    Map<String, JSONObject> reports(int count) throws Exception
    {
        Map<String, JSONObject> byEvent = new HashMap<String, JSONObject>();
        for (int i = 0; i < count; i++)
        {
            JSONObject report = new JSONObject(server.reports.poll(10, TimeUnit.SECONDS));
            byEvent.put(report.getString("eventName"), report);
        }
        return byEvent;
    }

    @Test
    public void eachEventReachesTheAppOnceAndIsReported() throws Exception
    {
        HbAdEventHook hook = hook(HbAdType.SPLASH, false);
        hook.onAdReady();
        hook.onAdShow();
        hook.onAdClick();
        hook.onAdDismissed();
        hook.onAdFailed(new HbAdError(7, "no fill"));
        // Repeats of ready and failed after the first are expected to be dropped, both for the app
        // and for reporting.
        hook.onAdReady();
        hook.onAdFailed(new HbAdError(8, "again"));
        assertEquals(Arrays.asList("onAdReady", "onAdShow", "onAdClick", "onAdDismissed", "onAdFailed 7 no fill"), listener.events);

        Map<String, JSONObject> reports = reports(5);
        assertEquals(new HashSet<String>(Arrays.asList("onAdReady", "onAdShow", "onAdClick", "onAdDismissed", "onAdFailed")),
                reports.keySet());
        JSONObject failed = reports.get("onAdFailed");
        // The failure's code and message travel in the data string.
        assertTrue(failed.getString("data").contains("7") && failed.getString("data").contains("no fill"));
        assertEquals("unit_1", failed.getString("adUnitId"));
        assertEquals(HbAdType.SPLASH.getAdType(), failed.getInt("adType"));
        assertEquals("mi_1", failed.getJSONObject("adInfo").getString("platformAdId"));
        // No sixth report may arrive within half a second, which confirms the repeats weren't
        // reported.
        assertNull(server.reports.poll(500, TimeUnit.MILLISECONDS));
    }

    @Test
    public void showRecordsAnImpression() throws Exception
    {
        hook(HbAdType.SPLASH, false).onAdShow();
        // The request id comes from the report, which links it to the stored row.
        String requestId = reports(1).get("onAdShow").getString("requestId");
        AdStat stat = AdRecordStore.find(activity, requestId, "hb_1");
        assertEquals(1, stat.showCount);
        assertEquals("unit_1", stat.adUnitId);

        // Exercises update directly: only show_count changes, and the row is found again by the
        // same keys.
        stat.showCount++;
        AdRecordStore.update(activity, stat);
        assertEquals(2, AdRecordStore.find(activity, requestId, "hb_1").showCount);
    }

    @Test
    public void enabledSlotOpensTheStatPageWhoseTapIsReported() throws Exception
    {
        HbAdEventHook hook = hook(HbAdType.INTERSTIAL, true);
        hook.onAdReady();
        hook.onAdShow();
        // Robolectric records started activities instead of launching them, so the intent is taken
        // from the shadow application and the page is built by hand.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(InterstitialActivity.class.getName(), intent.getComponent().getClassName());
        InterstitialActivity page = Robolectric.buildActivity(InterstitialActivity.class, intent).setup().get();
        ViewGroup content = page.findViewById(android.R.id.content);
        // A finger lift at (12, 34), with zero times and meta state, is the tap the page reacts
        // to.
        content.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 12, 34, 0));
        assertTrue(page.isFinishing());
        // Three reports are expected: ready, show and the at-click event, whose data is the
        // serialized click info.
        JSONObject click = new JSONObject(reports(3).get("onAdAtClick").getString("data"));
        assertEquals("hb_1", click.getString("adId"));
        assertEquals(12, click.getInt("x"));
        assertEquals(34, click.getInt("y"));

        HbAdEventHook disabled = hook(HbAdType.INTERSTIAL, false);
        disabled.onAdReady();
        disabled.onAdShow();
        // With the slot disabled, no page is started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
