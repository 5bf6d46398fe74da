/*
 * Stand-in for the ByteDance game SDK's Douyin share callback (see LGSDK).
 */
package com.ss.union.sdk.videoshare.callback;

import com.ss.union.sdk.videoshare.result.LGDouYinShareResult;

import java.util.ArrayList;

public interface LGDouYinShareCallback {

    void onFail(LGDouYinShareResult result);

    void onSuc(LGDouYinShareResult result);

    void onSaveAlbum(ArrayList<String> filePathList);
}
