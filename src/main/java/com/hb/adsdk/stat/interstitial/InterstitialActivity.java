/*
 * Full-screen page with a plain placeholder view. A tap reports its position for the ad held in
 * InterstitialAd.shown and then closes the page.
 */
package com.hb.adsdk.stat.interstitial;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.hb.report.data.info.AdClickInfo;

public class InterstitialActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Read once when the page is created, so a later show that replaces shown doesn't change
        // this page.
        final InterstitialAd ad = InterstitialAd.shown;
        TextView view = new TextView(this);
        view.setText("AD");
        view.setTextSize(48);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(40, 60, 120));
        view.setGravity(Gravity.CENTER);
        view.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // Only the finger lift counts, so one tap gives one click; returning true makes
                // the view receive the rest of the gesture.
                if (event.getAction() == MotionEvent.ACTION_UP)
                {
                    if (ad != null)
                    {
                        // Coordinates are relative to the view and cut to whole pixels, so 12.7
                        // becomes 12.
                        ad.callback.onClick(new AdClickInfo(ad.adInfo.getAdId(), (int) event.getX(), (int) event.getY()));
                    }
                    finish();
                }
                return true;
            }
        });
        setContentView(view);
    }
}
