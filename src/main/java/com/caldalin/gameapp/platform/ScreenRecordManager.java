/*
 * Tracks whether screen recording and video sharing are supported through LGSDK and records their
 * state, and acts as the callback that receives recording results. onCreate must run first,
 * because it stores the Activity used by later SDK calls and the two support flags. Start and stop
 * toggle isRecording and send START or STOP. Results arrive in onFail or onSuc, which both go
 * through screenCallback to store the path, clear the recording flag and notify the pending
 * callback. shareVideo sends one file path to LGSDK.douYinShare and reports to its own callback.
 */
package com.caldalin.gameapp.platform;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.caldalin.gameapp.utils.InvokeCallback;
import com.ss.union.game.sdk.LGSDK;
import com.ss.union.sdk.videoshare.callback.LGDouYinShareCallback;
import com.ss.union.sdk.videoshare.callback.LGScreenRecordCallback;
import com.ss.union.sdk.videoshare.dto.LGDouYinShareDTO;
import com.ss.union.sdk.videoshare.dto.enums.LGScreenRecordOperate;
import com.ss.union.sdk.videoshare.result.LGDouYinShareResult;
import com.ss.union.sdk.videoshare.result.LGScreenRecordResult;

import java.util.ArrayList;

public class ScreenRecordManager implements LGScreenRecordCallback {
    private static final String TAG = ScreenRecordManager.class.getSimpleName();

    /**
     * Created lazily on first getInstance call and shared by all callers.
     */
    private static ScreenRecordManager instance = null;
    /**
     * Holds the callback of the latest start or stop request. A later request replaces it, and
     * screenCallback clears it after one use.
     */
    private InvokeCallback mScreenCallback = null;
    private boolean isRecordOpen = false;
    private boolean isShareOpen = false;
    /**
     * Set when START is issued, before the SDK confirms. It is cleared by a stop or by any
     * recording result.
     */
    private boolean isRecording = false;
    private Activity mActivity = null;
    private String mVideoPath = null;

    public static ScreenRecordManager getInstance() {
        if (instance == null) {
            instance = new ScreenRecordManager();
        }
        return instance;
    }

    /**
     * If either support check throws, both flags are cleared, so recording and sharing both report
     * disabled.
     */
    public void onCreate(Activity activity) {
        try {
            mActivity = activity;
            LGScreenRecordResult result = LGSDK.checkSupScreenReocrd(activity);
            // An error number of 0 from the check counts as supported.
            isRecordOpen = result.getErrNo() == 0;
            isShareOpen = LGSDK.checkSupDouYinShare(activity);
        } catch (Exception e) {
            isRecordOpen = false;
            isShareOpen = false;
            printStatusMsg("init screen record err" + e.getMessage());
        }
    }

    private void printStatusMsg(String txt) {
        if (txt != null) {
            Log.d(TAG, TAG + " " + txt);
        }
    }

    public boolean isScreenRecorderEnabled() {
        return isRecordOpen && isShareOpen;
    }

    public boolean isScreenRecording() {
        // Combined with isRecordOpen, so a device without recording support reports false.
        return isRecordOpen && isRecording;
    }

    /**
     * A start while already recording only replaces the callback, and no second START is sent.
     */
    public void startScreenRecorder(InvokeCallback callback) {
        mScreenCallback = callback;
        if (!isRecording) {
            isRecording = true;
            LGSDK.screenRecordOperate(mActivity, LGScreenRecordOperate.START, this);
        }
    }

    /**
     * A stop while not recording only replaces the callback, and nothing is sent to the SDK.
     */
    public void stopScreenRecorder(InvokeCallback callback) {
        mScreenCallback = callback;
        if (isRecording) {
            isRecording = false;
            LGSDK.screenRecordOperate(mActivity, LGScreenRecordOperate.STOP, this);
        }
    }

    public String getVideoPath() {
        return mVideoPath;
    }

    public boolean isShareScreenEnabled() {
        return isShareOpen;
    }


    /**
     * Only whether the share directory is empty is checked. When it is empty, the callback gets
     * onCancel and nothing is shared.
     */
    public void shareVideo(String path, final InvokeCallback callback) {

        LGDouYinShareDTO douYinShareDTO = new LGDouYinShareDTO();
        douYinShareDTO.type = LGDouYinShareDTO.Type.VIDEO;
        douYinShareDTO.activity = mActivity;
        douYinShareDTO.backClassName = "com.melritra.jrtt.AppActivity";
        String fileDir = LGDouYinShareDTO.getShareFilePath();
        if (TextUtils.isEmpty(fileDir)) {
            callback.onCancel();
            return;
        } else {
            douYinShareDTO.pathList.add(path);
        }
        // onSaveAlbum stores the first saved path in mVideoPath when it is non-empty, without
        // notifying the callback.
        LGSDK.douYinShare(new LGDouYinShareCallback() {
            @Override
            public void onFail(LGDouYinShareResult recordResult) {
                printStatusMsg("douYinShare onFail,errno" + recordResult.getErrNo() + ",errmsg:" + recordResult.getErrMsg());
                callback.onError(-1, null);
            }

            @Override
            public void onSuc(LGDouYinShareResult recordResult) {
                printStatusMsg("douYinShare onSuc,errno" + recordResult.getErrNo() + ",errmsg:" + recordResult.getErrMsg() + "，是否留在了抖音：" + recordResult.stayInDouYin);
                callback.onSuccess(null);
            }

            @Override
            public void onSaveAlbum(ArrayList filePathList) {
                printStatusMsg("douYinShare onSaveAlbum,size:" + filePathList.size());
                String npath = (String) filePathList.get(0);
                if (npath != null && !npath.isEmpty()) {
                    mVideoPath = npath;
                }
            }
        }, douYinShareDTO);
    }

    /**
     * 录屏失败回调
     */
    @Override
    public void onFail(LGScreenRecordResult recordResult) {
        printStatusMsg("screen fail errno:" + recordResult.getErrNo() + " errmsg:" + recordResult.getErrMsg());
        // A null path signals failure to screenCallback, which also resets mVideoPath to null.
        screenCallback(null);
    }

    /**
     * 录屏成功回调
     */
    @Override
    public void onSuc(LGScreenRecordResult recordResult) {
        printStatusMsg("screen success errno:" + recordResult.getErrNo() + " errmsg:" + recordResult.getErrMsg() + " path:" + recordResult.recordFilePath);
        screenCallback(recordResult.recordFilePath);
    }

    /**
     * Example: onSuc with path p stores p, clears isRecording and calls onSuccess(p), while a null
     * path calls onError(-1, null). The callback is then cleared so it fires only once. With no
     * pending callback, only the state is updated.
     */
    public void screenCallback(String path) {
        mVideoPath = path;
        isRecording = false;
        if (mScreenCallback != null) {
            if (path != null) {
                mScreenCallback.onSuccess(path);
            } else {
                mScreenCallback.onError(-1, null);
            }
            mScreenCallback = null;
        }
    }
}
