/*
 * Wraps the CrabSDK crash reporter in a singleton that is created on first use. onAppCreate must
 * run first to initialise the SDK with ConfigInfo.baiduCrabKey; pause and resume then pass the
 * activity on. Exceptions the SDK throws in these calls are printed instead of propagated. Plain
 * text messages are reported by wrapping them in CrabLuaException, whose printed trace carries the
 * message text instead of stack frames.
 */
package com.caldalin.gameapp;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.baidu.crabsdk.CrabSDK;

import java.io.PrintWriter;

public class CrabSDKController{
    private static final String TAG = CrabSDKController.class.getSimpleName();
    private static CrabSDKController instance = null;
    private Application application = null;
    
    public static CrabSDKController getInstance(){
    	// Every caller shares this one instance.
    	if(instance == null){
    		instance = new CrabSDKController();
    	}
    	
    	return instance;
    }
    
    public void onAppCreate(Application app){
        try {
            Log.d(TAG, TAG + " crab init");
            this.application = app;
            CrabSDK.init(app, ConfigInfo.baiduCrabKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onPause(Activity act) {
        try {
            CrabSDK.onPause(act);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onResume(Activity act) {
        try {
            CrabSDK.onResume(act);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the other calls, this one has no try/catch, so an exception from the SDK reaches the
     * caller.
     */
    public void addExtInfo(String key, String val){
        CrabSDK.setUsersCustomKV(key,val);
    }

    public void uploadException(String msg){
        uploadExceptionCrab(new CrabLuaException(msg));
    }

    
    public void uploadExceptionCrab(Throwable t){
        try {
            // A null throwable is skipped rather than passed to the SDK.
            if(t != null)
                CrabSDK.uploadException(t);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * An inner class, so each instance needs an outer CrabSDKController; uploadException supplies
     * the current one. The text goes to luaMsg, not to the superclass, so getMessage stays null
     * and toString gives only the class name.
     */
    public class CrabLuaException extends RuntimeException{

        private static final long serialVersionUID = 1716549988280050736L;
        private String luaMsg = "";
        
        public CrabLuaException(){}
        
        public CrabLuaException(String msg) {
            luaMsg = msg;
        }

        @Override
        public void printStackTrace(PrintWriter err)
        {
            try{
                // Prints the class name, a newline, then the message in place of frames. Any
                // failure while writing is turned into an AssertionError.
                err.append(this.toString());
                err.append("\n");
                err.append(luaMsg);
            }catch(Exception e){
                throw new AssertionError();
            }
        }       
    }
}
