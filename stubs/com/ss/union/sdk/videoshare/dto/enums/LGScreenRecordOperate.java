/*
 * Stand-in for the ByteDance game SDK's screen record operations (see LGSDK).
 */
package com.ss.union.sdk.videoshare.dto.enums;

public enum LGScreenRecordOperate {
    START, STOP
}
