/*
 * Stand-in for Douyin's open SDK answer (see TiktokOpenApi): error code 0 is success.
 */
package com.bytedance.sdk.open.aweme.common.model;

public class BaseResp {
    public int errorCode;
    public String errorMsg;

    public boolean isSuccess() {
        return errorCode == 0;
    }
}
