// Stand-in for the Mi (Mimo) ad SDK, an ad service that can't be had here: only the members this project calls.
package com.miui.zeus.mimo.sdk.ad;

public interface IAdWorker
{
    void loadAndShow(String positionId);

    void recycle();
}
