package cn.mirifen.elephant.util;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideUtils {

    /** Plays an animated GIF drawable resource in the view; skipped once the activity is gone. */
    public static void loadGifResource(Activity activity, int resId, ImageView imageView) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        Glide.with(activity).asGif().load(resId).into(imageView);
    }
}
