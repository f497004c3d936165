/*
 * Shows a horizontal bar filled with a linear gradient over the colour list, with a white outlined
 * marker on it. Touching or dragging moves the marker and reports the blended colour under it.
 * Every touch goes through move, which stores the marker as a 0..1 fraction of the width, redraws
 * and calls the listener with getColor; onDraw reads the same fraction. The gradient shader is
 * built lazily in onDraw, and setColors and onSizeChanged set it to null so that it is rebuilt for
 * the new colours or width.
 */
package com.zenreria.zdzq.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal gradient bar over a list of colours (a rainbow unless setColors is called); the
 * colour under the marker is the picked one. It starts in the middle of the bar.
 */
public class ColorPickerView extends View {
    /**
     * Order of calls per gesture: onStartTrackingTouch on finger down, then onColorChanged for the
     * down and for each move, up or cancel, then onStopTrackingTouch after the last change.
     */
    public interface OnColorPickerChangeListener {
        void onColorChanged(ColorPickerView picker, int color);

        void onStartTrackingTouch(ColorPickerView picker);

        void onStopTrackingTouch(ColorPickerView picker);
    }

    /**
     * The list starts and ends with red, so both ends of the bar give the same colour; seven
     * entries make six equal segments.
     */
    private int[] mColors = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE,
            Color.MAGENTA, Color.RED};
    /**
     * Marker position as a fraction of the width, kept in 0..1 by move.
     */
    private float mPosition = 0.5f;
    private final Paint mBar = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mMarker = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private OnColorPickerChangeListener mListener;

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMarker.setStyle(Paint.Style.STROKE);
        // The 2 dp stroke is converted to pixels with the screen density.
        mMarker.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        mMarker.setColor(Color.WHITE);
    }

    public void setOnColorPickerChangeListener(OnColorPickerChangeListener listener) {
        mListener = listener;
    }

    /**
     * The array is stored as given. Clearing the shader makes the next onDraw build a gradient
     * from the new colours.
     */
    public void setColors(int... colors) {
        mColors = colors;
        mBar.setShader(null);
        invalidate();
    }

    /** The colour at the marker, blended between its two neighbours in the list. */
    public int getColor() {
        // A single colour has no neighbour to blend with, and the segment arithmetic below would
        // have zero segments.
        if (mColors.length == 1) {
            return mColors[0];
        }
        // Example with the seven default colours: position 0.5 gives at = 3.0, i = 3, f = 0, so
        // cyan exactly; position 0.6 gives at = 3.6 and f ≈ 0.6 between cyan and blue, so green
        // becomes round(255 - 255 * 0.6) = 102.
        float at = mPosition * (mColors.length - 1);
        // At position 1, at equals length - 1; clamping i to length - 2 keeps i + 1 in range, and
        // f becomes 1, which returns the last colour.
        int i = Math.min((int) at, mColors.length - 2);
        float f = at - i;
        int a = mColors[i];
        int b = mColors[i + 1];
        return Color.argb(mix(Color.alpha(a), Color.alpha(b), f), mix(Color.red(a), Color.red(b), f),
                mix(Color.green(a), Color.green(b), f), mix(Color.blue(a), Color.blue(b), f));
    }

    /**
     * Linear blend of one channel, rounded: f = 0 gives a and f = 1 gives b.
     */
    private static int mix(int a, int b, float f) {
        return Math.round(a + (b - a) * f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a parent, such as a scrolling container, from taking over the gesture
                // during the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (mListener != null) mListener.onStartTrackingTouch(this);
                // A tap alone already picks a colour.
                move(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                move(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The final position is applied before the stop callback, so the listener gets the
                // last colour first.
                move(event.getX());
                if (mListener != null) mListener.onStopTrackingTouch(this);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void move(float x) {
        // Example: width 300, x = 450 gives 1.5, which is clamped to 1; x = -20 clamps to 0.
        // Math.max(1, width) avoids dividing by zero before layout.
        mPosition = Math.max(0f, Math.min(1f, x / Math.max(1, getWidth())));
        invalidate();
        if (mListener != null) mListener.onColorChanged(this, getColor());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mRect.set(0, 0, getWidth(), getHeight());
        // A LinearGradient needs at least two colours, so a single colour is painted flat.
        if (mColors.length == 1) {
            mBar.setShader(null);
            mBar.setColor(mColors[0]);
        } else if (mBar.getShader() == null) {
            // The gradient runs from 0 to the width, with the colours evenly spaced because
            // positions is null. CLAMP repeats the end colours beyond that span.
            mBar.setShader(new LinearGradient(0, 0, getWidth(), 0, mColors, null, Shader.TileMode.CLAMP));
        }
        canvas.drawRect(mRect, mBar);
        float x = mPosition * getWidth();
        // The marker is half the bar height wide and centred on x; for example, a height of 40
        // gives a 20 px frame.
        canvas.drawRect(x - getHeight() / 4f, 0, x + getHeight() / 4f, getHeight(), mMarker);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Forces onDraw to rebuild the gradient so that it spans the new width.
        mBar.setShader(null);
    }
}
