package com.aliyun.player.bean;

/**
 * Stand-in for the Aliyun player SDK's InfoBean (the SDK is not served by any registry here).
 * One info event: its code and its value (for CurrentPosition, the position in ms).
 */
public class InfoBean {
    private final InfoCode code;
    private final long extraValue;

    public InfoBean(InfoCode code, long extraValue) {
        this.code = code;
        this.extraValue = extraValue;
    }

    public InfoCode getCode() { return code; }

    public long getExtraValue() { return extraValue; }
}
