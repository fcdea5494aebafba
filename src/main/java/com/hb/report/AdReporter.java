/*
 * Posts an AdRecord as JSON to a configured URL on a new background thread for each report, then
 * tells the listener whether the server answered 200.
 */
package com.hb.report;

import android.content.Context;

import com.hb.report.data.record.AdRecord;
import com.prirarel.Ut;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AdReporter
{
    private static String reportUrl;

    public static void setReportUrl(String url)
    {
        reportUrl = url;
    }

    public static void report(Context context, AdRecord record, final IReportListener callback)
    {
        // Serialized on the caller's thread, so changes to record after this call don't alter the
        // body.
        final String body = Ut.toJson(record);
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                boolean ok = false;
                try
                {
                    // reportUrl is read only when the thread runs, so it must be set by then; a
                    // bad or empty URL throws and counts as a failure.
                    HttpURLConnection conn = (HttpURLConnection) new URL(reportUrl).openConnection();
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    OutputStream out = conn.getOutputStream();
                    out.write(body.getBytes("UTF-8"));
                    out.close();
                    ok = conn.getResponseCode() == 200;
                    conn.disconnect();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                // Runs on the worker thread, after success or after any exception.
                callback.onReported(ok);
            }
        }).start();
    }
}
