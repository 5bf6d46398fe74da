/*
 * Stand-in for the ByteDance game SDK's screen record callback (see LGSDK).
 */
package com.ss.union.sdk.videoshare.callback;

import com.ss.union.sdk.videoshare.result.LGScreenRecordResult;

public interface LGScreenRecordCallback {

    void onFail(LGScreenRecordResult result);

    void onSuc(LGScreenRecordResult result);
}
