/*
 * Callback for a finished report, told only whether it succeeded.
 */
package com.hb.report;

public interface IReportListener
{
    void onReported(boolean ok);
}
