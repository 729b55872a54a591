package com.aliyun.vodplayerview.global;

import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadMediaInfo;

import java.util.List;

/**
 * Stand-in for the Aliyun player demo's Global (the SDK and its demo helpers are not served by
 * any registry here): the app-wide list of downloaded media.
 */
public class Global {
    public static List<AliyunDownloadMediaInfo> mDownloadMediaLists;
}
