package cn.mirifen.core.util;

import android.content.Context;

public class DensityUtil {

    /** dp to whole pixels, rounded: 240dp at density 2 gives 480. */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
