/*
 * Initializes the Mimo SDK from the adapter's init parameters when the application is created, and
 * reports the outcome to the init listener. It reads the app id, key, token and debug flag, and
 * requires all three ids. It then checks that the SDK class can be loaded and calls MimoSdk.init.
 * Activity creation and exit need no work here.
 */
package com.prirarel.adapter.mi;

import android.app.Activity;

import com.prirarel.Ut;
import com.prirarel.ad.BaseHbAdEntry;
import com.prirarel.ad.HbAdError;
import com.miui.zeus.mimo.sdk.MimoSdk;
import com.miui.zeus.mimo.sdk.api.IMimoSdkListener;

public class MiEntry extends BaseHbAdEntry
{
    private String appId;
    private String appKey;
    private String appToken;
    private boolean debugMode = false;
    /**
     * Used when the key or token is present but empty. A key or token that is absent stays null
     * and fails validation.
     */
    private static final String fakeAppKey = "fake_app_key";
    private static final String fakeAppToken = "fake_app_token";
    
    public MiEntry()
    {
        sdkNm = MiConfig.SDK_NAME;
        sdkVer = "2.2.0";
        sdkPermission = MiConfig.sdkPermissions;
    }

    @Override
    public void onApplicationCreate()
    {
        if (mInitParams != null)
        {
            if (mInitParams.has(MiConfig.KEY_APP_ID))
            {
                appId = mInitParams.optString(MiConfig.KEY_APP_ID);
            }
            if (mInitParams.has(MiConfig.KEY_APP_KEY))
            {
                appKey = mInitParams.optString(MiConfig.KEY_APP_KEY);
                if(Ut.isStringEmpty(appKey))
                {
                    appKey = fakeAppKey;
                }
            }
            if (mInitParams.has(MiConfig.KEY_APP_TOKEN))
            {
                appToken = mInitParams.optString(MiConfig.KEY_APP_TOKEN);
                if(Ut.isStringEmpty(appToken))
                {
                    appToken = fakeAppToken;
                }
            }
            if (mInitParams.has(MiConfig.KEY_DEBUG))
            {
                // Debug is on only when the value equals VALUE_DEBUG_ON; any other value turns it
                // off.
                debugMode = MiConfig.VALUE_DEBUG_ON.equals(mInitParams.optString(MiConfig.KEY_DEBUG));
            }
            
            // Example: with appId set, appKey empty and no token key, the key becomes the fake key
            // but the token stays null, so init fails with code 111.
            if (!Ut.isStringEmpty(appId) && !Ut.isStringEmpty(appToken) && !Ut.isStringEmpty(appKey))
            {
                // check that the Mi SDK is on the classpath
                Class<?> retCls = Ut.getCls(mContext.getClassLoader(), MiConfig.SDK_CLASS_NAME);
                // A class that cannot be loaded is reported with code 112, and MimoSdk is then
                // never touched.
                if (retCls == null)
                {
                    if (mInitListener != null)
                    {
                        mInitListener.onFail(new HbAdError(
                                112, sdkNm + MiMessages.VERSION_SEPARATOR + sdkVer + MiMessages.MSG_SDK_MISSING));
                    }
                }
                else
                {
                    try
                    {
                        // init
                        if (debugMode)
                        {
                            MimoSdk.setDebugOn();
                            MimoSdk.setStageOn();
                        }
                        MimoSdk.init(mContext, appId, appKey, appToken, new IMimoSdkListener() {
                            @Override
                            public void onSdkInitSuccess() {
                            }

                            @Override
                            public void onSdkInitFailed() {
                            }
                        });
                        // Success is reported as soon as init returns, without waiting for the
                        // SDK's own init callbacks, which are left empty.
                        if(mInitListener != null)
                        {
                            mInitListener.onSuccess();
                        }
                    }
                    catch (Exception e)
                    {
                        // Failures thrown by init carry no error code, only the message text.
                        if (mInitListener != null)
                        {
                            mInitListener.onFail(new HbAdError(
                                    sdkNm + MiMessages.VERSION_SEPARATOR + sdkVer + MiMessages.MSG_INIT_FAILED + e.getMessage()));
                        }
                    }
                }
            }
            else
            {
                if (mInitListener != null)
                {
                    mInitListener.onFail(new HbAdError(
                            111, sdkNm + MiMessages.VERSION_SEPARATOR + sdkVer + MiMessages.MSG_INVALID_PARAMS));
                }
            }
        }
        else
        {
            // Missing init parameters get the same code 111 as incomplete ones.
            if (mInitListener != null)
            {
                mInitListener.onFail(new HbAdError(
                        111, sdkNm + MiMessages.VERSION_SEPARATOR + sdkVer + MiMessages.MSG_INVALID_PARAMS));
            }
        }
    }

    @Override
    public void onActivityCreate(Activity context)
    {
    }

    @Override
    public void exit(Activity aty)
    {
    }
}
