/*
 * Strip for choosing a start and an end time within a clip of mDuration ms. It draws a track (the
 * music bitmap or grey), a translucent fill between the two times, and a handle just outside each
 * end of the selection. setListener sets the duration; until then the duration is 0 and touches
 * are ignored. timeToX and xToTime convert between ms and x on the track, which is inset by one
 * handle width at each side. A finger down picks the nearer handle, move and up drag it while
 * keeping start ≤ end, and each change goes out through report.
 */
package com.zenreria.zdzq.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Range strip over a clip of a given length: two handles, left = start and right = end, both
 * reported in ms whenever one moves.
 */
public class CropView extends View {

    /**
     * Receives start and end in ms, from setListener and after every move or up.
     */
    public interface Listener {
        void onUpdateTime(int startTime, int endTime);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 16 dp in pixels, used both for each handle's width and for the track's inset at each side.
     */
    private final int mHandleWidth;
    private Listener mListener;
    private int mDuration;
    private int mStartTime;
    private int mEndTime;
    /**
     * Colour of the selection fill and of handles that have no bitmap.
     */
    private int mViewColor = Color.parseColor("#3F6FD8");
    private Bitmap mMusicBitmap;
    private Bitmap mLeftBitmap;
    private Bitmap mRightBitmap;
    /** 0 none, 1 left handle, 2 right handle. */
    private int mDragging;

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHandleWidth = (int) (16 * getResources().getDisplayMetrics().density);
    }

    /** Sets the clip length and reports the whole clip as the range at once. */
    public void setListener(int duration, Listener listener) {
        // A negative duration is treated as 0. Setting a duration also resets the selection to the
        // whole clip.
        mDuration = Math.max(0, duration);
        mListener = listener;
        mStartTime = 0;
        mEndTime = mDuration;
        invalidate();
        report();
    }

    /**
     * Bitmaps are stretched into their rects when drawn, so any image size fits.
     */
    public void setCropMusicResource(int resId) {
        mMusicBitmap = BitmapFactory.decodeResource(getResources(), resId);
        invalidate();
    }

    public void setCropLeftResource(int resId) {
        mLeftBitmap = BitmapFactory.decodeResource(getResources(), resId);
        invalidate();
    }

    public void setCropRightResource(int resId) {
        mRightBitmap = BitmapFactory.decodeResource(getResources(), resId);
        invalidate();
    }

    public void setViewColor(int color) {
        mViewColor = color;
        invalidate();
    }

    public void refreshView() {
        requestLayout();
        invalidate();
    }

    /** x of a time on the track between the two handle widths. */
    private float timeToX(int time) {
        // Example: width 232 and handle 16 give a 200 px track; with a duration of 4000, time 1000
        // maps to 16 + 200 * 1000 / 4000 = 66.
        float track = getWidth() - 2f * mHandleWidth;
        // With duration 0, every time sits at the track's left edge.
        return mHandleWidth + (mDuration == 0 ? 0 : track * time / mDuration);
    }

    private int xToTime(float x) {
        float track = getWidth() - 2f * mHandleWidth;
        // If there is no room for a track or no duration, every x maps to 0.
        if (track <= 0 || mDuration == 0) {
            return 0;
        }
        // Inverse of timeToX, clamped to 0..mDuration and truncated toward zero. With the numbers
        // above, x = 66 gives 1000 and x = 300 gives 4000.
        float t = (x - mHandleWidth) / track * mDuration;
        return (int) Math.max(0, Math.min(mDuration, t));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int h = getHeight();
        RectF track = new RectF(mHandleWidth, 0, getWidth() - mHandleWidth, h);
        if (mMusicBitmap != null) {
            canvas.drawBitmap(mMusicBitmap, null, track, null);
        } else {
            mPaint.setColor(Color.LTGRAY);
            canvas.drawRect(track, mPaint);
        }
        float left = timeToX(mStartTime);
        float right = timeToX(mEndTime);
        mPaint.setColor(mViewColor);
        // The alpha is set after setColor because setColor also replaces the alpha. It is restored
        // to 255 afterwards so the handles are opaque.
        mPaint.setAlpha(90);
        canvas.drawRect(left, 0, right, h, mPaint);
        mPaint.setAlpha(255);
        // The left handle lies left of the start x and the right handle right of the end x, so
        // neither covers the selection.
        drawHandle(canvas, mLeftBitmap, new Rect((int) left - mHandleWidth, 0, (int) left, h));
        drawHandle(canvas, mRightBitmap, new Rect((int) right, 0, (int) right + mHandleWidth, h));
    }

    private void drawHandle(Canvas canvas, Bitmap bitmap, Rect rect) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, null, rect, null);
        } else {
            // Without a bitmap, the handle is filled with mPaint, which still holds mViewColor at
            // full alpha.
            canvas.drawRect(rect, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Not consuming the down event here means no later events of the gesture arrive either.
        if (mDuration == 0) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer handle follows the finger.
                float left = timeToX(mStartTime) - mHandleWidth / 2f;
                float right = timeToX(mEndTime) + mHandleWidth / 2f;
                mDragging = Math.abs(x - left) <= Math.abs(x - right) ? 1 : 2;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (mDragging == 1) {
                    // Shifting x by half a handle turns the finger, held at the handle centre,
                    // back into the start position. The result is capped at mEndTime so the
                    // handles cannot cross; the end handle is limited the same way from the other
                    // side.
                    mStartTime = Math.min(xToTime(x + mHandleWidth / 2f), mEndTime);
                } else if (mDragging == 2) {
                    mEndTime = Math.max(xToTime(x - mHandleWidth / 2f), mStartTime);
                }
                // An up applies its position before the handle is released.
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    mDragging = 0;
                }
                invalidate();
                report();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancel releases the handle without applying a position or reporting.
                mDragging = 0;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void report() {
        if (mListener != null) {
            mListener.onUpdateTime(mStartTime, mEndTime);
        }
    }
}
