/*
 * Stand-in for TalkingData's game account (see TalkingDataGA): each setter is recorded in the log.
 */
package com.tendcloud.tenddata;

public class TDGAAccount {

    public enum AccountType { ANONYMOUS, REGISTERED }

    public enum Gender { UNKNOW, MALE, FEMALE }

    private final String accountId;

    private TDGAAccount(String accountId) {
        this.accountId = accountId;
    }

    public static TDGAAccount setAccount(String accountId) {
        TalkingDataGA.record("setAccount", accountId);
        return new TDGAAccount(accountId);
    }

    public void setAccountType(AccountType type) {
        TalkingDataGA.record("setAccountType", accountId, type);
    }

    public void setAccountName(String name) {
        TalkingDataGA.record("setAccountName", accountId, name);
    }

    public void setLevel(int level) {
        TalkingDataGA.record("setLevel", accountId, level);
    }

    public void setGender(Gender gender) {
        TalkingDataGA.record("setGender", accountId, gender);
    }

    public void setAge(int age) {
        TalkingDataGA.record("setAge", accountId, age);
    }

    public void setGameServer(String gameServer) {
        TalkingDataGA.record("setGameServer", accountId, gameServer);
    }
}
