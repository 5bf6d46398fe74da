/*
 * Stand-in for the ByteDance game SDK's Douyin share answer (see LGSDK).
 */
package com.ss.union.sdk.videoshare.result;

public class LGDouYinShareResult {
    private final int errNo;
    private final String errMsg;
    public boolean stayInDouYin = false;

    public LGDouYinShareResult(int errNo, String errMsg) {
        this.errNo = errNo;
        this.errMsg = errMsg;
    }

    public int getErrNo() {
        return errNo;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
