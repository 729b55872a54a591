package cn.mirifen.core.consts;

/** Value of the "type" extra for the live player screen. */
public class PlayType {
    public static final int LIVE = 1;
    public static final int PLAYBACK = 2;
}
