// Stand-in for MagicShow's TwoLineSeekBar: a horizontal seek bar over [min, max] in steps, whose
// line is highlighted from the start value to the thumb. Dragging reports onSeekChanged, lifting
// the finger onSeekStopped.
package com.zero.magicshow.core.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Holds a range, a start, a step and a value; the track runs between insets of the thumb radius.
 * valueAt maps a touch x onto that track and snaps it to the step grid: with min 0, max 100 and
 * step 10, a touch 43% along gives raw 43, then 4.3 steps rounded to 4, so 40. Listeners receive
 * the snapped value together with max, not min.
 */
public class TwoLineSeekBar extends View {
    public interface OnSeekChangeListener {
        void onSeekChanged(float progress, float max);

        void onSeekStopped(float progress, float max);
    }

    private final Paint mLine = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mHighlight = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumb = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mMin = 0;
    private int mMax = 100;
    private int mStart = 0;
    private float mStep = 1f;
    private float mValue = 0f;
    private OnSeekChangeListener mListener;

    public TwoLineSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mLine.setColor(Color.LTGRAY);
        mLine.setStrokeWidth(2 * density);
        mHighlight.setColor(Color.rgb(0x3F, 0x6F, 0xD8));
        mHighlight.setStrokeWidth(3 * density);
        mThumb.setColor(Color.WHITE);
        mThumb.setShadowLayer(2 * density, 0, 0, Color.GRAY);
    }

    /** Back to the default range, the thumb at its start. */
    public void reset() {
        mMin = 0;
        mMax = 100;
        mStart = 0;
        mStep = 1f;
        mValue = 0f;
        invalidate();
    }

    public void setSeekLength(int min, int max, int start, float step) {
        mMin = min;
        mMax = max;
        mStart = start;
        mStep = step;
        mValue = start;
        invalidate();
    }

    public float getValue() {
        return mValue;
    }

    public void setValue(float value) {
        mValue = Math.max(mMin, Math.min(mMax, value));
        invalidate();
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        mListener = listener;
    }

    private float radius() {
        return getHeight() / 4f;
    }

    private float xOf(float value) {
        float r = radius();
        return r + (getWidth() - 2 * r) * (value - mMin) / (mMax - mMin);
    }

    private float valueAt(float x) {
        float r = radius();
        float fraction = (x - r) / Math.max(1f, getWidth() - 2 * r);
        float raw = mMin + fraction * (mMax - mMin);
        float stepped = mMin + Math.round((raw - mMin) / mStep) * mStep;
        return Math.max(mMin, Math.min(mMax, stepped));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through
            case MotionEvent.ACTION_MOVE:
                mValue = valueAt(event.getX());
                invalidate();
                if (mListener != null) mListener.onSeekChanged(mValue, mMax);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mValue = valueAt(event.getX());
                invalidate();
                if (mListener != null) mListener.onSeekStopped(mValue, mMax);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        float r = radius();
        canvas.drawLine(r, cy, getWidth() - r, cy, mLine);
        canvas.drawLine(xOf(mStart), cy, xOf(mValue), cy, mHighlight);
        canvas.drawCircle(xOf(mValue), cy, r, mThumb);
    }
}
