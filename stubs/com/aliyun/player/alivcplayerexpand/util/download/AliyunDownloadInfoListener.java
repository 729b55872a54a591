package com.aliyun.player.alivcplayerexpand.util.download;

import java.util.List;

/**
 * Stand-in for the Aliyun player demo's AliyunDownloadInfoListener (the SDK and its demo helpers
 * are not served by any registry here): what AliyunDownloadManager reports, on the main Looper.
 */
public interface AliyunDownloadInfoListener {
    /** After prepareDownload: the media that can be downloaded for that video. */
    void onPrepared(List<AliyunDownloadMediaInfo> infos);

    /** Progress of a started download, in percent. */
    void onProgress(AliyunDownloadMediaInfo info, int percent);

    void onCompletion(AliyunDownloadMediaInfo info);
}
