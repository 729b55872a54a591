package com.aliyun.player.bean;

/**
 * Stand-in for the Aliyun player SDK's InfoCode (the SDK is not served by any registry here).
 * CurrentPosition: the extra value of the InfoBean is the play position in milliseconds.
 */
public enum InfoCode { CurrentPosition }
