// Stand-in for the Mi (Mimo) ad SDK, an ad service that can't be had here: only the members this project calls.
// Its workers put a plain placeholder view where a served ad would stand.
package com.miui.zeus.mimo.sdk.ad;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.miui.zeus.mimo.sdk.listener.MimoRewardVideoListener;
import com.xiaomi.ad.common.pojo.AdType;

public class AdWorkerFactory
{
    public static IAdWorker getAdWorker(final Context context, final ViewGroup container, final MimoAdListener listener, final AdType type)
    {
        return new IAdWorker()
        {
            private TextView view;

            @Override
            public void loadAndShow(String positionId)
            {
                if (positionId == null || positionId.length() == 0)
                {
                    listener.onAdFailed("empty position id");
                    return;
                }
                view = new TextView(context);
                view.setText(type.name());
                view.setTextColor(Color.WHITE);
                view.setBackgroundColor(Color.rgb(230, 90, 0));
                view.setGravity(Gravity.CENTER);
                view.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        listener.onAdClick();
                        recycle();
                        listener.onAdDismissed();
                    }
                });
                container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                listener.onAdLoaded(1);
                listener.onAdPresent();
            }

            @Override
            public void recycle()
            {
                container.removeView(view);
                view = null;
            }
        };
    }

    public static IRewardVideoAdWorker getRewardVideoAdWorker(Context context, final String positionId, AdType type)
    {
        return new IRewardVideoAdWorker()
        {
            private MimoRewardVideoListener listener;
            private boolean ready;

            @Override
            public void setListener(MimoRewardVideoListener aListener)
            {
                listener = aListener;
            }

            @Override
            public void load()
            {
                if (positionId == null || positionId.length() == 0)
                {
                    listener.onAdFailed("empty position id");
                    return;
                }
                ready = true;
                listener.onAdLoaded(1);
            }

            @Override
            public boolean isReady()
            {
                return ready;
            }

            @Override
            public void show()
            {
                if (!ready)
                {
                    throw new IllegalStateException("the video is not loaded");
                }
                ready = false;
                listener.onAdPresent();
                listener.onVideoStart();
                listener.onVideoComplete();
                listener.onStimulateSuccess();
                listener.onAdDismissed();
            }

            @Override
            public void recycle()
            {
                ready = false;
            }
        };
    }
}
