package cn.mirifen.elephant.util;

import android.content.Context;

public class DensityUtils {

    /** dp to whole pixels, rounded: 190dp at density 3 gives 570. */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
