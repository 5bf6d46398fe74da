package com.caldalin.gameapp;

import android.app.Activity;

import com.caldalin.gameapp.utils.LogUtils;

/**
 * Keeps the activity the device details are read from.
 */
public class DeviceInfo {

    private static Activity sActivity = null;

    public static void init(Activity act) {
        LogUtils.log("DeviceInfo.init()");
        sActivity = act;
    }
}
