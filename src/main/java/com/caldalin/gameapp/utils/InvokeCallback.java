package com.caldalin.gameapp.utils;

/**
 * Answer of an asynchronous SDK call: exactly one of the three is called.
 */
public interface InvokeCallback {

    void onSuccess(Object result);

    void onError(int code, String msg);

    void onCancel();
}
