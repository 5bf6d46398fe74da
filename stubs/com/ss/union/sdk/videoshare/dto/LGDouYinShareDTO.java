/*
 * Stand-in for the ByteDance game SDK's Douyin share request (see LGSDK). The share folder is the
 * Douyin album under the device's DCIM folder.
 */
package com.ss.union.sdk.videoshare.dto;

import android.app.Activity;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

public class LGDouYinShareDTO {

    public enum Type { VIDEO }

    public Type type;
    public Activity activity;
    public String backClassName;
    public ArrayList<String> pathList = new ArrayList<String>();

    public static String getShareFilePath() {
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        return new File(dcim, "Douyin").getPath();
    }
}
