package com.aliyun.player.alivcplayerexpand.constants;

import com.aliyun.player.IPlayer;

/**
 * Stand-in for the Aliyun player demo's GlobalPlayerConfig (the SDK and its demo helpers are not
 * served by any registry here). Plain static settings; nothing reads them but the app.
 */
public class GlobalPlayerConfig {

    public enum PLAYTYPE { URL }

    /** Appended to FileUtils.getDir(context), which ends with a separator. */
    public static final String DOWNLOAD_DIR_PATH = "download/";
    public static final String ENCRYPT_DIR_PATH = "encrypt/";

    public static PLAYTYPE mCurrentPlayType;
    public static boolean mEnableHardDecodeType;
    public static IPlayer.RotateMode mRotateMode = IPlayer.RotateMode.ROTATE_0;
    public static IPlayer.MirrorMode mMirrorMode = IPlayer.MirrorMode.MIRROR_MODE_NONE;

    public static class PlayConfig {
        public static boolean mAutoSwitchOpen;
        public static boolean mEnablePlayBackground;
        public static boolean mEnableAccurateSeekModule;
    }

    public static class PlayCacheConfig {
        public static String mDir;
    }
}
