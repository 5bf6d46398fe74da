/*
 * Stand-in for TalkingData's game analytics SDK, whose service can't be had here. Each call of
 * this package is recorded with its values in the log (tag "TalkingDataGA") instead of being sent.
 */
package com.tendcloud.tenddata;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Arrays;
import java.util.Map;

public class TalkingDataGA {
    private static final String TAG = "TalkingDataGA";

    static void record(String call, Object... values) {
        Log.i(TAG, call + " " + Arrays.toString(values));
    }

    public static void init(Context context, String appId, String channelId) {
        record("init", appId, channelId);
    }

    public static void onPause(Activity activity) {
        record("onPause", activity);
    }

    public static void onResume(Activity activity) {
        record("onResume", activity);
    }

    public static void onEvent(String eventId, Map<String, Object> eventData) {
        record("onEvent", eventId, eventData);
    }
}
