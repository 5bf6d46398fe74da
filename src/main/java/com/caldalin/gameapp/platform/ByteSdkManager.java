/*
 * Singleton adapter for the LGSDK game SDK. It passes application and activity setup on to
 * AdManager and ScreenRecordManager and handles login and event logging. onAppCreate must run
 * before onCreate, which stores the activity that login needs later; most other lifecycle hooks
 * are empty. Login has two steps: login saves the callback and starts an authorization request,
 * and loginCallback, called with the returned token, stores it and answers that callback. isLogin
 * and getToken read the stored token, and logout clears it.
 */
package com.caldalin.gameapp.platform;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.bytedance.sdk.open.aweme.TikTokOpenApiFactory;
import com.bytedance.sdk.open.aweme.api.TiktokOpenApi;
import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.caldalin.gameapp.utils.InvokeCallback;
import com.ss.union.game.sdk.LGLogManager;
import com.ss.union.game.sdk.LGSDK;
import com.ss.union.gamecommon.LGConfig;

import org.json.JSONObject;

public class ByteSdkManager {
	
	private static ByteSdkManager instance = null;
	
	protected Activity mActivity = null;
	private InvokeCallback mLoginCallback = null;
	private InvokeCallback mLogoutCallback = null; 
	private String mAppId = "QVbdjBE4eQrzqX1jK1uP2m5bAECN80cARy/frxU8dlSNy2xYE3ay3nlHESP0gxcpGE6e0XpvMUyI3mlvOleN0mZNHVfLpjoARwD3m0dPEBfA2WQBRDe1l2JfXHXvxDZPR1Yd24A6Bg==";
	private String mToken = "";
	private String mOpenId="";
	private String mNick="";
	private String mHeadUrl="";
	private String mExtra=null;
	
	/**
	 * Protected rather than private so subclasses can extend it; getInstance only ever creates
	 * this base type.
	 */
	protected ByteSdkManager(){
		
	}
	
	public static ByteSdkManager getInstance(){
		if (instance == null){
			instance = new ByteSdkManager();
		}
		
		return instance;
	}
	
	public void attachAppBaseContext(Application app, Context base){}

	public void onAppCreate(Application app){
        //视频广告
        AdManager.getInstance().onAppCreate(app);

        LGConfig lgConfig=new LGConfig.Builder()
                .appID(mAppId)
                .mChannel("taptap").appName("melritra")
                .build();
        LGSDK.init(app.getApplicationContext(), lgConfig);
	}
	
	public void onApplicationTerminate(Application app){}
	
	public void onCreate(Activity activity, Bundle savedInstanceState){
		mActivity = activity;

        //视频广告
        AdManager.getInstance().onCreate(activity);
        ScreenRecordManager.getInstance().onCreate(activity);
	}
	
	public void onResume(){
	}
	
	public void onPause(){

	}
	
	public void onStart(){
	}
	
	public void onStop(){
	}
	
	public void onRestart(){

	}
	
	public void onDestroy(){

        //视频广告
        AdManager.getInstance().onDestroy(mActivity);
	}
	
	public void onNewIntent(Intent intent){
	}
	
	
	public void onActivityResult(int requestCode, int resultCode, Intent data){

	}
	
	public void onRestoreInstanceState(Bundle savedInstanceState){
	}
	
	public void onSaveInstanceState(Bundle outState){
	}
	
	public void onConfigurationChanged(Configuration newConfig){
	}
	
	public void login(String type,InvokeCallback callback){
		mLoginCallback = callback;
		// Needs mActivity from onCreate. The result is not returned here; loginCallback delivers
		// it later.
		TiktokOpenApi bdOpenApi = TikTokOpenApiFactory.create(mActivity, 1);
		Authorization.Request request = new Authorization.Request();
		// Requests two comma-separated scopes, user info and video creation.
		request.scope = "user_info,video.create";
		request.state = "yyqq";
		bdOpenApi.authorize(request);
	}
	
	public void logout(String type,InvokeCallback callback){
		mLogoutCallback = callback;
		// Clearing the token makes isLogin false at once, and success is reported synchronously
		// with no data.
		mToken = "";
		mLogoutCallback.onSuccess(null);
	}
	public void loginCallback(String token){
		// The token is stored even when no login is pending. A null or empty token answers with
		// error -1, for example "" gives onError(-1, null), and isLogin is then false. The
		// callback is not cleared, so a later loginCallback answers it again.
		mToken = token;
		if(mLoginCallback != null){
			if (token == null || token.isEmpty()){
				mLoginCallback.onError(-1, null);
			}
			else {
				mLoginCallback.onSuccess(token);
			}
		}
	}
	
	public boolean isLogin(){
		return mToken!=null && !mToken.isEmpty();
	}

	public String getToken(){
		return mToken;
	}
	
	/**
	 * mOpenId, mNick and mHeadUrl are private and assigned only at their declarations, so these
	 * getters return empty strings and getExtra returns null.
	 */
	public String getOpenId(){
		return mOpenId;
	}
	
	public String getNick(){
		return mNick;
	}

	public String getHeadUrl(){
		return mHeadUrl;
	}
	
	public String getChannel(){
		return "";
	}
	
	public String getExtra(){
		return mExtra;
	}
	
	public void exit(){
	}
	
	public void pay(){
	}
	
	public void onEnterGame(String serviceName, int userId, String userName, int vipLevel) {
		// Only the user ID is passed on, as its decimal string; for example, 42 becomes "42".
		LGLogManager.setUserUniqueID(userId+"");

	}
	
	public void sendEvent(String event,JSONObject params) {
		// Passes the event name and parameters to the SDK's event log unchanged.
		LGLogManager.onEventV3(event, params);
	}


}
