/*
 * Runs the splash flow end to end through HbSplashMgr, with the bundled config and a local report
 * server. It covers the permission request, entry init, failed shows, and then a successful show
 * once the Mimo SDK is initialized.
 */
package com.hb.api;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.KeyEvent;

import com.miui.zeus.mimo.sdk.MimoSdk;
import com.prirarel.ad.RecordingListener;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import reportserver.ReportServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HbSplashMgrTest
{
    @Test
    public void splashFromAnAppActivity() throws Exception
    {
        ReportServer server = new ReportServer(8765);
        try
        {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            HbSplashMgr mgr = HbSplashMgr.getInstance();
            mgr.onCreate(activity, null);
            ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
            // Permissions aren't granted yet, so the start should only request them and log
            // nothing under the entry tag.
            assertTrue(ShadowLog.getLogsForTag(HbAdEntry.TAG).isEmpty());
            int[] granted = new int[asked.requestedPermissions.length];
            Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            // Granting everything triggers entry init, and its failure is logged with code 111.
            mgr.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
            assertTrue(ShadowLog.getLogsForTag(HbAdEntry.TAG).get(0).msg.contains("init failed: 111"));

            RecordingListener listener = new RecordingListener();
            mgr.createSplash(listener);
            mgr.showSplash("splash");
            // The show fails while the SDK isn't initialized, and that failure is also reported
            // under the splash unit id.
            assertEquals(Arrays.asList("onAdFailed 0 Mi sdk not initialized successfully."), listener.events);
            JSONObject report = new JSONObject(server.reports.poll(10, TimeUnit.SECONDS));
            assertEquals("onAdFailed", report.getString("eventName"));
            assertEquals("splash", report.getString("adUnitId"));

            // A tag with no config fails before any adapter exists, with code 0.
            mgr.showSplash("unknown");
            assertEquals("onAdFailed 0 No adapter for the ad unit unknown", listener.events.get(1));

            // Initializing the SDK directly lets the same tag succeed, giving ready and then show.
            MimoSdk.init(activity, "app_id", "app_key", "app_token", listener);
            mgr.showSplash("splash");
            assertEquals(Arrays.asList("onAdReady", "onAdShow"), listener.events.subList(2, 4));
            // Back is consumed while the splash view is in the container, and not after destroy
            // has emptied it.
            assertTrue(mgr.onKeyDown(KeyEvent.KEYCODE_BACK, null));
            mgr.onDestroy();
            assertFalse(mgr.onKeyDown(KeyEvent.KEYCODE_BACK, null));
        }
        finally
        {
            server.stop();
        }
    }
}
