package com.caldalin.gameapp;

import android.app.Application;
import android.content.res.Resources;

/**
 * Settings read once from the app's resources, in attachAppBaseContext, before anything reads
 * them.
 */
public class ConfigInfo {

    public static String aliFeedbackKey = "";

    public static String baiduCrabKey = "";

    public static boolean googlePlayEnable = false;

    public static void init(Application app) {
        Resources res = app.getResources();
        aliFeedbackKey = res.getString(R.string.ali_feedback_key);
        baiduCrabKey = res.getString(R.string.baidu_crab_key);
        googlePlayEnable = res.getBoolean(R.bool.google_play_enable);
    }
}
