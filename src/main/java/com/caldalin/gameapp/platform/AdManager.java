/*
 * Loads and shows rewarded video ads through the LGAdManager SDK from one singleton, which is both
 * the load listener and the playback callback. onAppCreate sets the position ID, and onCreate
 * fetches the SDK manager and starts the first load. After that, state moves between loading,
 * loaded and error as SDK callbacks arrive. playVideo records one pending callback and answers it
 * at most once, with 1 for a completed video and 0 otherwise; if the ad is still loading, play is
 * deferred. Each stage is also reported to the Cocos side as a JSON event.
 */
package com.caldalin.gameapp.platform;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.caldalin.gameapp.utils.LogUtils;
import com.ss.union.game.sdk.LGSDK;
import com.ss.union.sdk.ad.LGAdManager;
import com.ss.union.sdk.ad.dto.LGBaseConfigAdDTO;
import com.ss.union.sdk.ad.dto.LGRewardVideoAdDTO;
import com.ss.union.sdk.ad.type.LGRewardVideoAd;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class AdManager implements LGRewardVideoAd.InteractionCallback,LGAdManager.RewardVideoAdListener {
    private static final String TAG = "AdManager";
    private static AdManager instance = null;
    private String POS_ID = "";
    private LGAdManager lgADManager;
    private LGRewardVideoAd mRewardVideoAd;

    // 0: loading, 1: loaded, 2: error, 3: played
    private int state = 0;
    /**
     * Start time in milliseconds of the latest load, 0 before the first one; getVideoState
     * measures its retry delay from it.
     */
    private long time = 0;
    /**
     * Holds at most one pending play request. A second playVideo before the first is answered
     * replaces it, and the first is then never reported.
     */
    private PlatformCallback callback = null;
    private Activity mActivity = null;

    public static AdManager getInstance(){
        if(instance == null){
            instance = new AdManager();
        }
        return instance;
    }

    public void onAppCreate(Application app){
        try {
            POS_ID = "YOUR_AD_CODE_ID";
            printStatusMsg("video posId:" + POS_ID);
        } catch (Exception e) {
            printStatusMsg("video init err:" + e.toString());
        }
    }

    public void onCreate(Activity activity){
        initData(activity);
    }

    public void  onDestroy(Activity activity){
        printStatusMsg("video destroy");
    }

    private void initData(Activity activity) {
        // Without a position ID from onAppCreate nothing is set up, and lgADManager stays null.
        if(POS_ID != "") {
            try {
                mActivity = activity;
                lgADManager = LGSDK.getAdManager();
                loadVideo(POS_ID);
            } catch (Exception e) {
                // On failure lgADManager is reset to null, so getVideoState keeps returning false.
                lgADManager = null;
                printStatusMsg("video data err:" + e.toString());
            }
        }
    }
    public boolean getVideoState(String id) {
        boolean ret = false;
        // Without an SDK manager the result is false, and loadVideo does nothing until lgADManager
        // exists. Loading (0) and loaded (1) both give true, because playVideo waits for a pending
        // load. After an error with a load started at t, a query later than t + 60000 ms, for
        // example at t + 61 s, starts a reload, but that call still returns false.
        if(lgADManager == null){
            loadVideo(id);
        }else if(state == 1) {
            ret = true;
        }else if(state == 0){
            ret = true;
        }else if(time > 0 && ((new Date().getTime()) - time) > 60000) {
            loadVideo(id);
        }
        return ret;
    }
    private void loadVideo(String posId){
        if(lgADManager != null) {
            printStatusMsg("video load");
            // State and time are reset before the SDK request, so getVideoState reports the ad as
            // available and measures any retry from this moment.
            state = 0;
            time = (new Date()).getTime();
            try {
                JSONObject json = new JSONObject();
                json.put("event", "adReload");
                Cocos2dxPlatformUtils.notifyMsgFromNative(json);
            }catch(JSONException e) {
                LogUtils.e("error",e);
            }
            LGRewardVideoAdDTO rewardVideoADDTO = new LGRewardVideoAdDTO();
            rewardVideoADDTO.context = mActivity;
            rewardVideoADDTO.codeID = POS_ID;
            rewardVideoADDTO.userID = "userId";
            rewardVideoADDTO.expectedImageSize = new LGBaseConfigAdDTO.ExpectedImageSize(1080, 1920);
            rewardVideoADDTO.rewardName = "coin";
            rewardVideoADDTO.rewardAmount = 1;
            rewardVideoADDTO.videoPlayOrientation = 1;
            // Passing this makes onRewardVideoAdLoad or onError the next step, and either one
            // moves state away from 0.
            lgADManager.loadRewardVideoAd(rewardVideoADDTO,this);
        }

}

    public void playVideo(final PlatformCallback callbackTmp) {
        printStatusMsg("video play");
        callback = callbackTmp;
        // In state 0 only the callback is stored, and onRewardVideoAdLoad calls playVideo again
        // once the ad arrives. State 1 shows the loaded ad. Errors and the played state answer 0
        // at once.
        if(state == 0){
            // still loading: played once the ad is loaded
        }else if(state == 1){
            mRewardVideoAd.showRewardVideoAd(mActivity);
        }else{
            adCallback(false);
        }

    }

    /**
     * Reports 1 for a reward and 0 otherwise, then clears the callback so later SDK events for the
     * same show cannot answer it again.
     */
    private void adCallback(boolean isReward){
        if(callback != null){
            callback.callback(isReward?1:0,null);
            callback = null;
        }
    }

    private void printStatusMsg(final String msg){
        if(msg != null) {
            Log.d(TAG,TAG + " " + msg);
        }
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {

    }

    @Override
    public void onAdShow() {
        try {
            JSONObject json = new JSONObject();
            json.put("event", "adShow");
            Cocos2dxPlatformUtils.notifyMsgFromNative(json);
        } catch (JSONException e) {
            LogUtils.e("error",e);
        }
    }

    @Override
    public void onAdVideoBarClick() {

    }

    @Override
    public void onAdClose() {

        // Closed before onVideoComplete: the request is still pending and the shown ad is used up,
        // so the next one is loaded. After onVideoComplete the callback is already null, so
        // closing neither reloads nor reports a second time.
        if(state == 1 && callback != null){
            loadVideo(null);
        }
        adCallback(false);
    }

    @Override
    public void onVideoComplete() {
        state = 3;
        // The next ad is requested right after completion. loadVideo sets state back to 0, so
        // state 3 lasts only until that call.
        loadVideo(null);
        adCallback(true);
    }

    @Override
    public void onVideoError() {
        // Marks the ad as unusable, so the next playVideo answers 0 at once until getVideoState
        // starts a retry.
        state = 2;
        adCallback(false);
    }

    @Override
    public void onSkippedVideo() {

    }

    @Override
    public void onError(int code, String message) {

        printStatusMsg("video " + code + " " + message);
        try {
            JSONObject json = new JSONObject();
            json.put("event", "adLoadFailed");
            json.put("code", code);
            Cocos2dxPlatformUtils.notifyMsgFromNative(json);
        } catch (JSONException e) {
            LogUtils.e("error",e);
        }
        // A load failure answers any pending request with 0 and leaves state 2 until getVideoState
        // retries.
        state = 2;
        adCallback(false);
    }

    @Override
    public void onRewardVideoAdLoad(LGRewardVideoAd lgRewardVideoAd) {

        mRewardVideoAd = lgRewardVideoAd;
        // getInstance() is this same object when the singleton made the request, so playback
        // events come back to this state machine.
        mRewardVideoAd.setInteractionCallback(getInstance());
        state = 1;
        try {
            JSONObject json = new JSONObject();
            json.put("event", "adDidLoad");
            Cocos2dxPlatformUtils.notifyMsgFromNative(json);
        } catch (JSONException e) {
            LogUtils.e("error",e);
        }
        // Completes a request that playVideo deferred while the ad was loading.
        if(callback != null){
            playVideo(callback);
        }

    }
}
