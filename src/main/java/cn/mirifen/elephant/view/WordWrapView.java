/*
 * Each child that is not GONE is measured, and the lines are broken in onMeasure, which sums the
 * line heights and tracks the widest line. onLayout then walks the children again with the same
 * break rule, so the rows it places match the size that was measured. onLayout reads only the
 * measured child sizes, so it depends on a preceding onMeasure. The single gap value serves both
 * between neighbours on a line and between lines.
 */
package cn.mirifen.elephant.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and starts a new line when the next child does not fit,
 * like words in a paragraph. Used for the search tags.
 */
public class WordWrapView extends ViewGroup {

    /**
     * Gap in pixels, used both horizontally between children and vertically between lines.
     */
    private int mSpacing;

    public WordWrapView(Context context) {
        this(context, null);
    }

    public WordWrapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WordWrapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Ten density-independent pixels truncated to whole pixels; at density 2.75 that gives 27.
        mSpacing = (int) (10 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // Room for children inside the padding. With no width limit, lines never break.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // GONE children are skipped here and in onLayout alike, so they take no room and add
            // no gap.
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            // The lineWidth > 0 guard always puts a line's first child on it, even one wider than
            // maxWidth. Example with maxWidth 300 and spacing 10: children 120 and 100 give 230,
            // and a third of 90 needs 330, so it starts a new line.
            if (lineWidth > 0 && lineWidth + mSpacing + cw > maxWidth) {
                // The finished line's height plus one gap is added before the new line begins.
                totalHeight += lineHeight + mSpacing;
                usedWidth = Math.max(usedWidth, lineWidth);
                lineWidth = cw;
                lineHeight = ch;
            } else {
                lineWidth += (lineWidth > 0 ? mSpacing : 0) + cw;
                lineHeight = Math.max(lineHeight, ch);
            }
        }
        // The last line is still open after the loop, so its height is added here; with no visible
        // children the height stays 0.
        totalHeight += lineHeight;
        usedWidth = Math.max(usedWidth, lineWidth);
        // EXACTLY takes the given size. AT_MOST takes the widest line plus padding, capped at the
        // given size. UNSPECIFIED takes the widest line plus padding.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : Math.min(usedWidth + getPaddingLeft() + getPaddingRight(), widthMode == MeasureSpec.AT_MOST ? widthSize : Integer.MAX_VALUE);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Right edge for children in the view's own coordinates, which is why l is subtracted.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            // x already holds the trailing gap after the previous child, so this test equals
            // onMeasure's lineWidth + spacing + cw > maxWidth. The first child of a line never
            // wraps.
            if (x > getPaddingLeft() && x + cw > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + mSpacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + cw, y + ch);
            // The gap is added after every child; it only counts if another child follows on the
            // same line.
            x += cw + mSpacing;
            lineHeight = Math.max(lineHeight, ch);
        }
    }
}
