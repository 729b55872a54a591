package com.aliyun.player.source;

/**
 * Stand-in for the Aliyun player SDK's VidAuth source (the SDK is not served by any registry
 * here): a video id with its play credential and title.
 */
public class VidAuth {
    private String vid;
    private String playAuth;
    private String title;

    public String getVid() { return vid; }

    public void setVid(String vid) { this.vid = vid; }

    public String getPlayAuth() { return playAuth; }

    public void setPlayAuth(String playAuth) { this.playAuth = playAuth; }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }
}
