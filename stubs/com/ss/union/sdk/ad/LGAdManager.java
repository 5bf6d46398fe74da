/*
 * Stand-in for the ByteDance game SDK's ad service, which can't be had here. A load answers later
 * on the main thread, never inside the call: an ad for a request with a code id, onError for one
 * without.
 */
package com.ss.union.sdk.ad;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ss.union.sdk.ad.dto.LGRewardVideoAdDTO;
import com.ss.union.sdk.ad.type.LGRewardVideoAd;

public class LGAdManager {

    public interface RewardVideoAdListener {

        void onError(int code, String message);

        void onRewardVideoAdLoad(LGRewardVideoAd ad);
    }

    public void loadRewardVideoAd(final LGRewardVideoAdDTO dto, final RewardVideoAdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(dto.codeID)) {
                    listener.onError(-1, "no code id");
                } else {
                    listener.onRewardVideoAdLoad(new LGRewardVideoAd(dto));
                }
            }
        });
    }
}
