package com.aliyun.player.alivcplayerexpand.util.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.aliyun.player.alivcplayerexpand.util.database.LoadDbDatasListener;
import com.aliyun.player.source.VidAuth;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Aliyun player demo's AliyunDownloadManager (the SDK and its demo helpers are
 * not served by any registry here). It fetches nothing: prepareDownload makes one media record for
 * the video, startDownload adds that record to the list of downloads, sets it to 100 percent and
 * reports progress then completion. Listener calls are posted to the main Looper. findDatasByDb
 * hands back the list at once, as the stored records.
 */
public class AliyunDownloadManager {

    private static AliyunDownloadManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AliyunDownloadInfoListener> listeners = new ArrayList<>();
    /** Every media the app has told this manager to download, in order. */
    public final List<AliyunDownloadMediaInfo> medias = new ArrayList<>();
    public String downloadDir;

    public static synchronized AliyunDownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new AliyunDownloadManager();
        }
        return instance;
    }

    public void setDownloadDir(String dir) {
        downloadDir = dir;
    }

    public void addDownloadInfoListener(AliyunDownloadInfoListener listener) {
        listeners.add(listener);
    }

    public void removeDownloadInfoListener(AliyunDownloadInfoListener listener) {
        listeners.remove(listener);
    }

    public void prepareDownload(VidAuth vidAuth) {
        final AliyunDownloadMediaInfo info = new AliyunDownloadMediaInfo();
        info.setVid(vidAuth.getVid());
        info.setTitle(vidAuth.getTitle());
        handler.post(new Runnable() {
            @Override
            public void run() {
                List<AliyunDownloadMediaInfo> prepared = new ArrayList<>();
                prepared.add(info);
                for (AliyunDownloadInfoListener l : new ArrayList<>(listeners)) {
                    l.onPrepared(prepared);
                }
            }
        });
    }

    public void startDownload(final AliyunDownloadMediaInfo info) {
        if (!medias.contains(info)) {
            medias.add(info);
        }
        info.setProgress(100);
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (AliyunDownloadInfoListener l : new ArrayList<>(listeners)) {
                    l.onProgress(info, 100);
                    l.onCompletion(info);
                }
            }
        });
    }

    public void findDatasByDb(LoadDbDatasListener listener) {
        listener.onLoadSuccess(new ArrayList<>(medias));
    }
}
