// Stand-in for RangeSeekBar (com.jaygoo.widget.RangeSeekBar): a two-thumb range view. setRange gives
// the bounds and the least distance between the thumbs; setProgress and dragging move the thumbs
// and report to the OnRangeChangedListener.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final SeekBar leftSeekBar = new SeekBar(this);
    private final SeekBar rightSeekBar = new SeekBar(this);
    private final float thumbRadius;
    private OnRangeChangedListener listener;
    private float min = 0;
    private float max = 100;
    private float minInterval = 0;
    private SeekBar touched;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbRadius = 10 * getResources().getDisplayMetrics().density;
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        rightSeekBar.value = max;
        setMinimumHeight((int) (thumbRadius * 5));
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    public SeekBar getLeftSeekBar() {
        return leftSeekBar;
    }

    public SeekBar getRightSeekBar() {
        return rightSeekBar;
    }

    public void setRange(float min, float max, float minInterval) {
        this.min = min;
        this.max = max;
        this.minInterval = minInterval;
        place(leftSeekBar.value, rightSeekBar.value);
        invalidate();
    }

    public void setProgress(float leftValue, float rightValue) {
        place(leftValue, rightValue);
        report(false);
    }

    /** Puts the thumbs inside the range, at least minInterval apart (the left one gives way). */
    private void place(float leftValue, float rightValue) {
        float right = Math.max(min, Math.min(max, rightValue));
        float left = Math.max(min, Math.min(leftValue, right));
        if (right - left < minInterval) {
            left = Math.max(min, right - minInterval);
            right = Math.min(max, left + minInterval);
        }
        leftSeekBar.value = left;
        rightSeekBar.value = right;
    }

    private void report(boolean isFromUser) {
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, leftSeekBar.value, rightSeekBar.value, isFromUser);
        }
    }

    private float xOf(float value) {
        float track = getWidth() - 2 * thumbRadius;
        return thumbRadius + (max <= min ? 0 : track * (value - min) / (max - min));
    }

    private float valueAt(float x) {
        float track = getWidth() - 2 * thumbRadius;
        return track <= 0 ? min : min + (x - thumbRadius) / track * (max - min);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() - thumbRadius * 1.5f;
        paint.setStrokeWidth(thumbRadius / 2);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(thumbRadius, cy, getWidth() - thumbRadius, cy, paint);
        paint.setColor(Color.rgb(0x3F, 0x6F, 0xD8));
        canvas.drawLine(xOf(leftSeekBar.value), cy, xOf(rightSeekBar.value), cy, paint);
        for (SeekBar bar : new SeekBar[]{leftSeekBar, rightSeekBar}) {
            float x = xOf(bar.value);
            canvas.drawCircle(x, cy, thumbRadius, paint);
            // Each thumb's text is drawn at all times here, while the library's RangeSeekBar by
            // default shows the indicator only while its thumb is touched.
            String text = bar.getIndicatorText();
            canvas.drawText(text, Math.max(0, x - paint.measureText(text) / 2), cy - thumbRadius * 1.5f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float x = event.getX();
                touched = Math.abs(x - xOf(leftSeekBar.value)) <= Math.abs(x - xOf(rightSeekBar.value))
                        ? leftSeekBar : rightSeekBar;
                if (listener != null) {
                    listener.onStartTrackingTouch(this, touched == leftSeekBar);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (touched == leftSeekBar) {
                    float left = Math.max(min, Math.min(valueAt(event.getX()), rightSeekBar.value - minInterval));
                    place(left, rightSeekBar.value);
                    report(true);
                } else if (touched == rightSeekBar) {
                    float right = Math.min(max, Math.max(valueAt(event.getX()), leftSeekBar.value + minInterval));
                    place(leftSeekBar.value, right);
                    report(true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touched != null && listener != null) {
                    listener.onStopTrackingTouch(this, touched == leftSeekBar);
                }
                touched = null;
                return true;
        }
        return super.onTouchEvent(event);
    }
}
