/*
 * Callback that reports bytes read against total bytes for one image URL, plus a done flag and any
 * GlideException.
 */
package cn.mirifen.elephant.zhiyun_ketang.imageload;

import com.bumptech.glide.load.engine.GlideException;

public interface OnProgressListener {
    void onProgress(String imageUrl, long bytesRead, long totalBytes, boolean isDone, GlideException exception);
}
