/*
 * Forwards game analytics from the Lua layer to the TalkingData SDK through one lazily created
 * instance. init must run first, because onPause, onResume and startSession hand the stored
 * activity to the SDK. The methods that take JSON text read one or two keys out of it; bad JSON or
 * a missing key is caught and logged as "error", and nothing reaches the SDK. The other methods
 * pass their arguments straight through.
 */
package com.caldalin.gameapp.platform;

import android.app.Activity;

import com.caldalin.gameapp.utils.LogUtils;
import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TDGAItem;
import com.tendcloud.tenddata.TDGAMission;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lazily created singleton that hands the game's analytics to TalkingData. The session starts when
 * Lua calls startSession with its app id and channel.
 */
public class TalkingDataManager {
    private static TalkingDataManager instance = null;
    /**
     * Set by init and null until then; that null is what onPause, onResume and startSession would
     * hand to the SDK.
     */
    private Activity mActivity = null;

    public static TalkingDataManager getInstance() {
        if (instance == null) {
            instance = new TalkingDataManager();
        }
        return instance;
    }

    public void init(Activity activity) {
        LogUtils.log("TalkingDataManager.init()");
        mActivity = activity;
    }

    public void onPause() {
        TalkingDataGA.onPause(mActivity);
    }

    public void onResume() {
        TalkingDataGA.onResume(mActivity);
    }

    public void startSession(String jsonContent) {
        try {
            JSONObject json = new JSONObject(jsonContent);
            // Both keys are required: getString throws JSONException when one is missing, so input
            // like {"appId":"TD1"} starts no session and only logs.
            TalkingDataGA.init(mActivity, json.getString("appId"), json.getString("channel"));
        } catch (JSONException e) {
            LogUtils.e("error", e);
        }
    }

    public void setUserId(String accountId, int accountType, String accountName, int level,
            int gender, int age, String gameServer) {
        TDGAAccount account = TDGAAccount.setAccount(accountId);
        // The int is used as the enum's ordinal: 0 picks the first constant, and a value outside 0
        // to length-1 throws ArrayIndexOutOfBoundsException, which this method does not catch. The
        // gender value below works the same way.
        account.setAccountType(TDGAAccount.AccountType.values()[accountType]);
        account.setAccountName(accountName);
        account.setLevel(level);
        account.setGender(TDGAAccount.Gender.values()[gender]);
        account.setAge(age);
        account.setGameServer(gameServer);
    }

    public void requestTDCharge(String orderId, String iapId, double price, String currency,
            int count, String payType) {
        TDGAVirtualCurrency.onChargeRequest(orderId, iapId, price, currency, count, payType);
    }

    public void chargeTDSuccess(String jsonContent) {
        try {
            // Only orderId is read; {"order":"o1"} throws here and logs "error", which
            // AnalyticsTest counts.
            TDGAVirtualCurrency.onChargeSuccess(new JSONObject(jsonContent).getString("orderId"));
        } catch (JSONException e) {
            LogUtils.e("error", e);
        }
    }

    public void onTDReward(double amount, String reason) {
        TDGAVirtualCurrency.onReward(amount, reason);
    }

    public void purchaseTDItem(String item, int count, int price) {
        TDGAItem.onPurchase(item, count, price);
    }

    public void onTDUse(String item, int count) {
        TDGAItem.onUse(item, count);
    }

    public void onTDBegin(String jsonContent) {
        try {
            TDGAMission.onBegin(new JSONObject(jsonContent).getString("missionId"));
        } catch (JSONException e) {
            LogUtils.e("error", e);
        }
    }

    public void onTDComplete(String jsonContent) {
        try {
            TDGAMission.onCompleted(new JSONObject(jsonContent).getString("missionId"));
        } catch (JSONException e) {
            LogUtils.e("error", e);
        }
    }

    public void onTDFailed(String missionId, String cause) {
        TDGAMission.onFailed(missionId, cause);
    }

    public void logTDEvent(String eventId, Map<String, Object> eventMap) {
        TalkingDataGA.onEvent(eventId, eventMap);
    }
}
