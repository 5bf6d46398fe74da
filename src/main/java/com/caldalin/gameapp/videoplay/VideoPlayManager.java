package com.caldalin.gameapp.videoplay;

import android.app.Activity;

import com.caldalin.gameapp.utils.LogUtils;

/**
 * Lazily created singleton for video playback. Nothing in this build plays a video, so it keeps
 * the activity.
 */
public class VideoPlayManager {
    private static VideoPlayManager instance = null;
    private Activity mActivity = null;

    public static VideoPlayManager getInstance() {
        if (instance == null) {
            instance = new VideoPlayManager();
        }
        return instance;
    }

    public void init(Activity activity) {
        LogUtils.log("VideoPlayManager.init()");
        mActivity = activity;
    }
}
