package com.caldalin.gameapp.platform;

/**
 * Answer of a platform call; state 1 is success.
 */
public interface PlatformCallback {

    void callback(int state, String content);
}
