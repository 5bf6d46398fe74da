/*
 * Stand-in for the ByteDance game SDK's event log (Toutiao events), which can't be had here: it
 * keeps the user id and logs (tag "LGLogManager") each event it would send.
 */
package com.ss.union.game.sdk;

import android.util.Log;

import org.json.JSONObject;

public class LGLogManager {
    private static final String TAG = "LGLogManager";
    private static String sUserUniqueID = null;

    public static void setUserUniqueID(String userUniqueID) {
        sUserUniqueID = userUniqueID;
        Log.i(TAG, "setUserUniqueID(" + userUniqueID + ")");
    }

    public static void onEventV3(String event, JSONObject params) {
        Log.i(TAG, "onEventV3(" + event + ", " + params + ") user " + sUserUniqueID);
    }
}
