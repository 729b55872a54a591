package com.aliyun.player;

import com.aliyun.player.bean.InfoBean;

/**
 * Stand-in for the Aliyun player SDK's IPlayer (the SDK is not served by any registry here).
 * Holds the enums and listener interfaces the app and AliyunVodPlayerView use.
 */
public interface IPlayer {

    enum RotateMode { ROTATE_0 }

    enum MirrorMode { MIRROR_MODE_NONE }

    interface OnPreparedListener {
        void onPrepared();
    }

    interface OnCompletionListener {
        void onCompletion();
    }

    interface OnInfoListener {
        void onInfo(InfoBean infoBean);
    }
}
