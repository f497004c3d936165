/*
 * Draws a grey line with a coloured span and two round thumbs at leftProgress and rightProgress on
 * a 0..maxValue scale. setLeftProgress and setRightProgress clamp each thumb against the ends and
 * against the other thumb, keeping them at least progressMinDiff apart; changed then redraws and
 * notifies the listener. Dragging goes through the same setters, so touch and code obey the same
 * limits. xOf and progressAt convert between values and x on a track inset by the thumb radius on
 * each side.
 */
package com.zenreria.zdzq.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Two-thumb range bar over a video's length in milliseconds: the part between the thumbs is kept.
 * Every change of a thumb, from code or by dragging, is reported to the listener.
 */
public class VideoSliceSeekBar extends View {
    public interface SeekBarChangeListener {
        void seekBarValueChanged(int leftProgress, int rightProgress);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 10 dp in pixels: the circle radius, and also the track's inset at each end.
     */
    private final float thumbRadius;
    private SeekBarChangeListener listener;
    /**
     * Scale of 100 until setMaxValue is called.
     */
    private int maxValue = 100;
    /**
     * Minimum gap between the thumbs, 0 unless set. Only the setters apply it, so set it before
     * the progress values.
     */
    private int progressMinDiff;
    private int leftProgress;
    private int rightProgress;
    /** 0: no thumb held, 1: left, 2: right. */
    private int dragging;

    public VideoSliceSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbRadius = 10 * getResources().getDisplayMetrics().density;
    }

    public void setSeekBarChangeListener(SeekBarChangeListener listener) {
        this.listener = listener;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public void setProgressMinDiff(int progressMinDiff) {
        this.progressMinDiff = progressMinDiff;
    }

    /**
     * Left is clamped to 0..rightProgress - progressMinDiff, so while right is still 0, left is
     * forced to 0; set right first. Example: min gap 1000 and right 8000 turn 7500 into 7000, and
     * -5 into 0.
     */
    public void setLeftProgress(int progress) {
        leftProgress = Math.max(0, Math.min(progress, rightProgress - progressMinDiff));
        changed();
    }

    public void setRightProgress(int progress) {
        // Right is raised to at least left + progressMinDiff, then capped at maxValue, so the cap
        // wins when both apply. Example: left 7000 and gap 1000 turn 7200 into 8000; with max
        // 10000, 12000 becomes 10000.
        rightProgress = Math.min(maxValue, Math.max(progress, leftProgress + progressMinDiff));
        changed();
    }

    /**
     * The listener is called after every setter call, even when the value did not change.
     */
    private void changed() {
        invalidate();
        if (listener != null) {
            listener.seekBarValueChanged(leftProgress, rightProgress);
        }
    }

    private float xOf(int progress) {
        // Example: width 220 and radius 10 give a 200 px track; with max 100, progress 25 maps to
        // 10 + 50 = 60.
        float track = getWidth() - 2 * thumbRadius;
        return thumbRadius + (maxValue <= 0 ? 0 : track * progress / maxValue);
    }

    private int progressAt(float x) {
        float track = getWidth() - 2 * thumbRadius;
        // Inverse of xOf, rounded but not clamped; the setters do the clamping. For example, x = 0
        // gives -5, which setLeftProgress turns into 0.
        return track <= 0 ? 0 : Math.round((x - thumbRadius) / track * maxValue);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        // The line is half the thumb radius thick.
        paint.setStrokeWidth(thumbRadius / 2);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(thumbRadius, cy, getWidth() - thumbRadius, cy, paint);
        paint.setColor(Color.rgb(0x3F, 0x6F, 0xD8));
        canvas.drawLine(xOf(leftProgress), cy, xOf(rightProgress), cy, paint);
        canvas.drawCircle(xOf(leftProgress), cy, thumbRadius, paint);
        canvas.drawCircle(xOf(rightProgress), cy, thumbRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float x = event.getX();
                // Picks the nearer thumb, with a tie going to the left one. The down itself moves
                // nothing.
                dragging = Math.abs(x - xOf(leftProgress)) <= Math.abs(x - xOf(rightProgress)) ? 1 : 2;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging == 1) {
                    setLeftProgress(progressAt(event.getX()));
                } else if (dragging == 2) {
                    setRightProgress(progressAt(event.getX()));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Releasing applies no final position; only move events change a thumb.
                dragging = 0;
                return true;
        }
        return super.onTouchEvent(event);
    }
}
