package com.caldalin.gameapp.qrcode;

import android.content.Intent;

import com.caldalin.gameapp.utils.LogUtils;

/**
 * Lazily created singleton for the QR scanner. Nothing in this build starts a scan, so it logs the
 * results it is handed.
 */
public class QRCodeManager {
    private static QRCodeManager instance = null;

    public static QRCodeManager get() {
        if (instance == null) {
            instance = new QRCodeManager();
        }
        return instance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.log("QRCodeManager.onActivityResult(" + requestCode + ", " + resultCode + ")");
    }
}
