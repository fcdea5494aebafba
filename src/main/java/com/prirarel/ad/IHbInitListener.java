/*
 * Outcome of an entry's init; a failure comes with an HbAdError.
 */
package com.prirarel.ad;

public interface IHbInitListener
{
    void onSuccess();

    void onFail(HbAdError error);
}
