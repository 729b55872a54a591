package cn.mirifen.elephant.util;

import android.graphics.Color;

/**
 * Mixes two colours: shade 0 gives the "from" colour, 1 the "to" colour, values between blend
 * each ARGB channel linearly. For example "#000000" to "#ffffff" at 0.5 gives 0xFF808080.
 */
public class ColorShades {
    private int fromColor;
    private int toColor;
    private float shade;

    /** Accepts any string Color.parseColor does, such as "#RRGGBB" or "#AARRGGBB". */
    public ColorShades setFromColor(String fromColor) {
        this.fromColor = Color.parseColor(fromColor);
        return this;
    }

    public ColorShades setToColor(String toColor) {
        this.toColor = Color.parseColor(toColor);
        return this;
    }

    /** Clamped to 0..1. */
    public ColorShades setShade(float shade) {
        this.shade = Math.max(0f, Math.min(1f, shade));
        return this;
    }

    public int generate() {
        int a = mix(Color.alpha(fromColor), Color.alpha(toColor));
        int r = mix(Color.red(fromColor), Color.red(toColor));
        int g = mix(Color.green(fromColor), Color.green(toColor));
        int b = mix(Color.blue(fromColor), Color.blue(toColor));
        return Color.argb(a, r, g, b);
    }

    private int mix(int from, int to) {
        return Math.round(from + (to - from) * shade);
    }
}
