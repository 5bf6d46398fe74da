/*
 * Stand-in for Douyin's open SDK sign-in request and answer (see TiktokOpenApi). A refusal is an
 * answer with an error code and no auth code.
 */
package com.bytedance.sdk.open.aweme.authorize.model;

import android.os.Bundle;

import com.bytedance.sdk.open.aweme.common.model.BaseResp;

public class Authorization {

    public static class Request {
        public String scope;
        public String state;
    }

    public static class Response extends BaseResp {
        private static final String KEY_ERROR_CODE = "douyin_auth_error_code";
        private static final String KEY_ERROR_MSG = "douyin_auth_error_msg";
        private static final String KEY_AUTH_CODE = "douyin_auth_code";
        private static final String KEY_STATE = "douyin_auth_state";

        public String authCode;
        public String state;

        public Response() {
        }

        public Response(Bundle bundle) {
            errorCode = bundle.getInt(KEY_ERROR_CODE);
            errorMsg = bundle.getString(KEY_ERROR_MSG);
            authCode = bundle.getString(KEY_AUTH_CODE);
            state = bundle.getString(KEY_STATE);
        }

        public void toBundle(Bundle bundle) {
            bundle.putInt(KEY_ERROR_CODE, errorCode);
            bundle.putString(KEY_ERROR_MSG, errorMsg);
            bundle.putString(KEY_AUTH_CODE, authCode);
            bundle.putString(KEY_STATE, state);
        }
    }
}
