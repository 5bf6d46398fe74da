/*
 * Stand-in for the ByteDance game SDK's entry point, which can't be had here. The screen recorder
 * stands for the device's: STOP writes the recording as a small file in the app's cache folder.
 * The Douyin share stands for the Douyin app: it saves each listed file into the share folder.
 * Answers come later on the main thread, as the real services answer.
 */
package com.ss.union.game.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ss.union.gamecommon.LGConfig;
import com.ss.union.sdk.ad.LGAdManager;
import com.ss.union.sdk.videoshare.callback.LGDouYinShareCallback;
import com.ss.union.sdk.videoshare.callback.LGScreenRecordCallback;
import com.ss.union.sdk.videoshare.dto.LGDouYinShareDTO;
import com.ss.union.sdk.videoshare.dto.enums.LGScreenRecordOperate;
import com.ss.union.sdk.videoshare.result.LGDouYinShareResult;
import com.ss.union.sdk.videoshare.result.LGScreenRecordResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

public class LGSDK {
    private static final String TAG = "LGSDK";
    private static LGConfig sConfig = null;
    /** Start of the running recording, in ms; 0 while nothing records. */
    private static long sRecordStart = 0;

    public static void init(Context context, LGConfig config) {
        sConfig = config;
        Log.i(TAG, "init(" + config.appID + ", " + config.channel + ", " + config.appName + ")");
    }

    public static LGAdManager getAdManager() {
        return new LGAdManager();
    }

    /**
     * Support is a fixed success here and the activity goes unused, whereas the game SDK's check
     * answers for the device it runs on.
     */
    public static LGScreenRecordResult checkSupScreenReocrd(Activity activity) {
        return new LGScreenRecordResult(0, "success", null);
    }

    /**
     * Always true here with the activity unused, whereas the game SDK's check answers false where
     * Douyin sharing is not available.
     */
    public static boolean checkSupDouYinShare(Activity activity) {
        return true;
    }

    public static void screenRecordOperate(final Activity activity, LGScreenRecordOperate operate,
            final LGScreenRecordCallback callback) {
        if (operate == LGScreenRecordOperate.START) {
            sRecordStart = System.currentTimeMillis();
            Log.i(TAG, "screen record started");
            return;
        }
        final long start = sRecordStart;
        sRecordStart = 0;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (start == 0) {
                    callback.onFail(new LGScreenRecordResult(-1, "not recording", null));
                    return;
                }
                File file = new File(activity.getCacheDir(), "record_" + start + ".mp4");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(("screen " + start + "-" + System.currentTimeMillis()).getBytes());
                } catch (IOException e) {
                    callback.onFail(new LGScreenRecordResult(-1, e.toString(), null));
                    return;
                }
                callback.onSuc(new LGScreenRecordResult(0, "success", file.getPath()));
            }
        });
    }

    public static void douYinShare(final LGDouYinShareCallback callback, final LGDouYinShareDTO dto) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                File dir = new File(LGDouYinShareDTO.getShareFilePath());
                ArrayList<String> saved = new ArrayList<String>();
                try {
                    Files.createDirectories(dir.toPath());
                    for (String path : dto.pathList) {
                        File src = new File(path);
                        File dst = new File(dir, src.getName());
                        // A missing file fails the share (NoSuchFileException).
                        Files.copy(src.toPath(), dst.toPath(), StandardCopyOption.REPLACE_EXISTING);
                        saved.add(dst.getPath());
                    }
                } catch (IOException e) {
                    callback.onFail(new LGDouYinShareResult(-1, e.toString()));
                    return;
                }
                callback.onSaveAlbum(saved);
                callback.onSuc(new LGDouYinShareResult(0, "success"));
            }
        });
    }
}
