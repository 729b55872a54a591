package cn.mirifen.elephant.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

/**
 * A vertical wheel of text items. The selected item sits in the middle row between two lines;
 * dragging moves the wheel and it settles on the nearest item, and tapping a row above or below
 * selects that row. The list given to setDataList is kept by reference, so a caller may fill or
 * refill it and call setDataList again. setCurrentPosition also tells the listener, as a
 * selection by the user does.
 */
public class WheelPicker extends View {

    public interface OnWheelChangeListener {
        void onWheelSelected(Object item, int position);
    }

    /** Rows shown above and below the selected one. */
    private static final int HALF_VISIBLE = 2;

    private List<?> mDataList;
    private int mCurrentPosition;
    private OnWheelChangeListener mListener;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mItemHeight;

    /** Vertical drag offset in pixels, positive when the wheel is pulled down. */
    private float mOffset;
    private float mDownY;
    private float mLastY;
    private boolean mDragging;
    private final int mTouchSlop;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mItemHeight = dp(40);
        mTouchSlop = dp(4);
        mTextPaint.setTextSize(sp(15));
        mTextPaint.setColor(Color.parseColor("#999999"));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mSelectedPaint.setTextSize(sp(17));
        mSelectedPaint.setColor(Color.parseColor("#333333"));
        mSelectedPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(Color.parseColor("#DDDDDD"));
        mLinePaint.setStrokeWidth(dp(1));
    }

    /**
     * Shows the given list. The position is kept when still inside the list, otherwise it moves
     * to the last item (or 0 for an empty list). The listener is not told.
     */
    public void setDataList(List<?> dataList) {
        mDataList = dataList;
        int size = getSize();
        if (mCurrentPosition >= size) {
            mCurrentPosition = size == 0 ? 0 : size - 1;
        }
        mOffset = 0;
        invalidate();
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    /**
     * Selects the item at position (kept inside the list) and tells the listener, with the item
     * (null when the list is empty) and the position.
     */
    public void setCurrentPosition(int position) {
        int size = getSize();
        if (position < 0) {
            position = 0;
        }
        if (size > 0 && position >= size) {
            position = size - 1;
        }
        mCurrentPosition = position;
        mOffset = 0;
        invalidate();
        notifySelected();
    }

    public void setOnWheelChangeListener(OnWheelChangeListener listener) {
        mListener = listener;
    }

    private int getSize() {
        return mDataList == null ? 0 : mDataList.size();
    }

    private void notifySelected() {
        if (mListener != null) {
            Object item = mCurrentPosition < getSize() ? mDataList.get(mCurrentPosition) : null;
            mListener.onWheelSelected(item, mCurrentPosition);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = mItemHeight * (HALF_VISIBLE * 2 + 1) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        float top = centerY - mItemHeight / 2f;
        canvas.drawLine(0, top, getWidth(), top, mLinePaint);
        canvas.drawLine(0, top + mItemHeight, getWidth(), top + mItemHeight, mLinePaint);
        int size = getSize();
        for (int i = -HALF_VISIBLE - 1; i <= HALF_VISIBLE + 1; i++) {
            int index = mCurrentPosition + i;
            if (index < 0 || index >= size) {
                continue;
            }
            float rowCenter = centerY + i * mItemHeight + mOffset;
            boolean selected = Math.abs(rowCenter - centerY) < mItemHeight / 2f;
            Paint paint = selected ? mSelectedPaint : mTextPaint;
            Paint.FontMetrics fm = paint.getFontMetrics();
            float baseline = rowCenter - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(String.valueOf(mDataList.get(index)), centerX, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getSize() == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mLastY = mDownY;
                mDragging = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(event.getY() - mDownY) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    mOffset += event.getY() - mLastY;
                    // Moving a whole row turns the wheel by one item; the ends stop it.
                    while (mOffset > mItemHeight / 2f && mCurrentPosition > 0) {
                        mCurrentPosition--;
                        mOffset -= mItemHeight;
                    }
                    while (mOffset < -mItemHeight / 2f && mCurrentPosition < getSize() - 1) {
                        mCurrentPosition++;
                        mOffset += mItemHeight;
                    }
                    float limit = mItemHeight / 2f;
                    if (mOffset > limit) mOffset = limit;
                    if (mOffset < -limit) mOffset = -limit;
                    invalidate();
                }
                mLastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    setCurrentPosition(mCurrentPosition);
                } else {
                    // A tap on another row selects it.
                    int rows = Math.round((event.getY() - getHeight() / 2f) / mItemHeight);
                    setCurrentPosition(mCurrentPosition + rows);
                    performClick();
                }
                mDragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                mOffset = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }
}
