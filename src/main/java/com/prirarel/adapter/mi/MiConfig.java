/*
 * Constants for the Mimo adapter: the init-parameter keys that MiEntry reads, the debug value that
 * switches Mimo debug mode on, the permission list, and the SDK name and class that are checked on
 * the classpath.
 */
package com.prirarel.adapter.mi;

import com.prirarel.Ut;

public class MiConfig
{
    public static final String EMPTY_VALUE = "";
    public static final String[] sdkPermissions = new String[] {
            "",
            "",
    };
    
    // keys of the init parameters
    public static final String KEY_APP_ID = Ut.deCode("");
    public static final String KEY_APP_KEY = Ut.deCode("");
    public static final String KEY_APP_TOKEN = Ut.deCode("");
    public static final String KEY_DEBUG = Ut.deCode("");
    public static final String VALUE_DEBUG_ON = Ut.deCode("");
    
    
    public static final String SDK_NAME = Ut.deCode("");
    public static final String SDK_CLASS_NAME = Ut.deCode("");
}
