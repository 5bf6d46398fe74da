/*
 * Stand-in for Baidu's crash reporter, whose service can't be had here. It keeps the app key and
 * the custom pairs, makes each report (the pairs and the throwable's printStackTrace text) and
 * logs it (tag "CrabSDK") instead of sending it.
 */
package com.baidu.crabsdk;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.LinkedHashMap;
import java.util.Map;

public class CrabSDK {
    private static final String TAG = "CrabSDK";
    private static String sAppKey = null;
    private static final Map<String, String> sCustomKV = new LinkedHashMap<String, String>();

    public static void init(Application app, String appKey) {
        sAppKey = appKey;
        Log.i(TAG, "init(" + appKey + ")");
    }

    public static void onPause(Activity act) {
        Log.i(TAG, "onPause(" + act.getLocalClassName() + ")");
    }

    public static void onResume(Activity act) {
        Log.i(TAG, "onResume(" + act.getLocalClassName() + ")");
    }

    public static void setUsersCustomKV(String key, String value) {
        sCustomKV.put(key, value);
    }

    public static void uploadException(Throwable t) {
        StringWriter report = new StringWriter();
        PrintWriter out = new PrintWriter(report);
        out.println("key: " + sAppKey);
        out.println("custom: " + sCustomKV);
        t.printStackTrace(out);
        out.flush();
        Log.e(TAG, "report\n" + report);
    }
}
