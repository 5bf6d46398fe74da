/*
 * Stand-in for the ByteDance game SDK's rewarded video request (see LGAdManager).
 */
package com.ss.union.sdk.ad.dto;

public class LGRewardVideoAdDTO extends LGBaseConfigAdDTO {
    public String rewardName;
    public int rewardAmount;
    public int videoPlayOrientation;
}
