/*
 * Receives the outcome of an ad event report and logs a warning only when it failed; success is
 * silent.
 */
package com.hb.adsdk.core;

import android.util.Log;

import com.hb.report.IReportListener;

class ReportCallback implements IReportListener
{
    final HbAdEventHook hook;

    ReportCallback(HbAdEventHook hook)
    {
        this.hook = hook;
    }

    @Override
    public void onReported(boolean ok)
    {
        if (!ok)
        {
            Log.w("HbAdEventHook", "an ad event report failed");
        }
    }
}
