package com.aliyun.player.alivcplayerexpand.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.VidAuth;

/**
 * Stand-in for the Aliyun player demo's AliyunVodPlayerView (the SDK and its demo helpers are not
 * served by any registry here). It decodes nothing: a black box showing the title, which records
 * what it is told to play (vid, playAuth, title, position) in public fields. start() reports, on
 * the main Looper: prepared (once per source), the current position as an info event, then
 * completion, as if the video played through.
 */
public class AliyunVodPlayerView extends FrameLayout {

    public String vid;
    public String playAuth;
    public String title;
    /** Play position in milliseconds, as set by seekTo. */
    public int position;
    public boolean playing;
    public boolean destroyed;

    private boolean prepared;
    private IPlayer.OnPreparedListener preparedListener;
    private IPlayer.OnCompletionListener completionListener;
    private IPlayer.OnInfoListener infoListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView titleView;

    public AliyunVodPlayerView(Context context) {
        this(context, null);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setAuthInfo(VidAuth vidAuth) {
        vid = vidAuth.getVid();
        playAuth = vidAuth.getPlayAuth();
        title = vidAuth.getTitle();
        position = 0;
        prepared = false;
        titleView.setText(title);
    }

    public void setOnPreparedListener(IPlayer.OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
        completionListener = listener;
    }

    public void setOnInfoListener(IPlayer.OnInfoListener listener) {
        infoListener = listener;
    }

    public void start() {
        playing = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                if (!prepared) {
                    prepared = true;
                    if (preparedListener != null) {
                        preparedListener.onPrepared();
                    }
                }
                if (infoListener != null) {
                    infoListener.onInfo(new InfoBean(InfoCode.CurrentPosition, position));
                }
                playing = false;
                if (completionListener != null) {
                    completionListener.onCompletion();
                }
            }
        });
    }

    public void seekTo(int position) {
        this.position = position;
    }

    public void onResume() {
    }

    public void onStop() {
        playing = false;
    }

    public void onDestroy() {
        destroyed = true;
        playing = false;
        handler.removeCallbacksAndMessages(null);
    }
}
