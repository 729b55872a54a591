/*
 * Callback that reports image-load percent, a done flag and any Glide failure.
 */
package cn.mirifen.elephant.zhiyun_ketang.imageload;

import com.bumptech.glide.load.engine.GlideException;

public interface OnGlideImageViewListener {
    void onProgress(int percent, boolean isDone, GlideException exception);
}
