/*
 * Stand-in for the ByteDance game SDK's screen record answer (see LGSDK).
 */
package com.ss.union.sdk.videoshare.result;

public class LGScreenRecordResult {
    private final int errNo;
    private final String errMsg;
    public String recordFilePath;

    public LGScreenRecordResult(int errNo, String errMsg, String recordFilePath) {
        this.errNo = errNo;
        this.errMsg = errMsg;
        this.recordFilePath = recordFilePath;
    }

    public int getErrNo() {
        return errNo;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
