package cn.mirifen.elephant.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Coloured header background whose bottom edge bows down in an arc. OneFragment sets its colour
 * from the banner slide being shown.
 */
public class IArcView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private int mColor = Color.parseColor("#16B45D");
    private float mArcHeight;

    public IArcView(Context context) {
        this(context, null);
    }

    public IArcView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IArcView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStyle(Paint.Style.FILL);
        mArcHeight = 30 * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Fills the view with this colour from the next draw on.
     */
    public void setToColor(int color) {
        mColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        float arc = Math.min(mArcHeight, height / 2f);
        mPath.reset();
        mPath.moveTo(0, 0);
        mPath.lineTo(width, 0);
        mPath.lineTo(width, height - arc);
        mPath.quadTo(width / 2f, height + arc, 0, height - arc);
        mPath.close();
        mPaint.setColor(mColor);
        canvas.drawPath(mPath, mPaint);
    }
}
