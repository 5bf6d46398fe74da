package com.caldalin.gameapp.utils;

import android.content.Context;
import android.util.Log;

import com.caldalin.gameapp.R;

/**
 * The app's log. R.bool.android_log_enable switches it on in init; until then nothing is written.
 */
public class LogUtils {
    private static final String TAG = "gameapp";
    private static boolean sEnable = false;

    public static void init(Context context) {
        sEnable = context.getResources().getBoolean(R.bool.android_log_enable);
    }

    public static void log(String msg) {
        if (sEnable) {
            Log.d(TAG, msg);
        }
    }

    public static void e(String msg, Throwable t) {
        if (sEnable) {
            Log.e(TAG, msg, t);
        }
    }
}
