/*
 * Pairs an error code with a message; the message-only constructor uses code 0, as the tests'
 * expected strings show.
 */
package com.prirarel.ad;

public class HbAdError
{
    private int errorCode;
    private String errorMsg;

    public HbAdError(String msg)
    {
        this(0, msg);
    }

    public HbAdError(int code, String msg)
    {
        errorCode = code;
        errorMsg = msg;
    }

    public int getErrorCode()
    {
        return errorCode;
    }

    public String getErrorMsg()
    {
        return errorMsg;
    }
}
