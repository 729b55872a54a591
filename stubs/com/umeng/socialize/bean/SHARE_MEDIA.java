package com.umeng.socialize.bean;

/**
 * Stand-in for the Umeng share SDK's SHARE_MEDIA (the SDK is not served by any registry here):
 * the platforms a share can go to.
 */
public enum SHARE_MEDIA { WEIXIN, WEIXIN_CIRCLE, QQ }
