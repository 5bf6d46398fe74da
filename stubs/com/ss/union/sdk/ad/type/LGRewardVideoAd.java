/*
 * Stand-in for a loaded rewarded video of the ByteDance game SDK (see LGAdManager). Showing it
 * plays it through later on the main thread: shown, reward verified, completed, closed.
 */
package com.ss.union.sdk.ad.type;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ss.union.sdk.ad.dto.LGRewardVideoAdDTO;

public class LGRewardVideoAd {

    public interface InteractionCallback {

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onSkippedVideo();
    }

    private final LGRewardVideoAdDTO request;
    private InteractionCallback callback;

    public LGRewardVideoAd(LGRewardVideoAdDTO request) {
        this.request = request;
    }

    public void setInteractionCallback(InteractionCallback callback) {
        this.callback = callback;
    }

    public void showRewardVideoAd(Activity activity) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdShow();
                callback.onRewardVerify(true, request.rewardAmount, request.rewardName);
                callback.onVideoComplete();
                callback.onAdClose();
            }
        });
    }
}
