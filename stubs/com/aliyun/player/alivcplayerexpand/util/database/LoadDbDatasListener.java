package com.aliyun.player.alivcplayerexpand.util.database;

import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadMediaInfo;

import java.util.List;

/**
 * Stand-in for the Aliyun player demo's LoadDbDatasListener (the SDK and its demo helpers are not
 * served by any registry here): receives the stored download records.
 */
public interface LoadDbDatasListener {
    void onLoadSuccess(List<AliyunDownloadMediaInfo> aliyunDownloadMediaInfos);
}
