package com.caldalin.gameapp;

import android.app.Application;

import com.caldalin.gameapp.utils.LogUtils;

/**
 * Lazily created singleton for the feedback service. Nothing in this build opens the feedback
 * screen, so it only keeps the app and its key.
 */
public class YWController {
    private static YWController instance = null;
    private Application application = null;
    private String appKey = "";

    public static YWController getInstance() {
        if (instance == null) {
            instance = new YWController();
        }
        return instance;
    }

    public void initYW(Application app, String key) {
        LogUtils.log("YWController.initYW(" + key + ")");
        this.application = app;
        this.appKey = key;
    }
}
