package com.aliyun.player.alivcplayerexpand.util.download;

/**
 * Stand-in for the Aliyun player demo's AliyunDownloadMediaInfo (the SDK and its demo helpers are
 * not served by any registry here): one video to download, with its progress (0 to 100).
 */
public class AliyunDownloadMediaInfo {
    private String vid;
    private String title;
    private int progress;

    public String getVid() { return vid; }

    public void setVid(String vid) { this.vid = vid; }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }



    public int getProgress() { return progress; }

    public void setProgress(int progress) { this.progress = progress; }
}
