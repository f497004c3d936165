// Stand-in for MagicShow's GraffitiView: finger drawing on a transparent bitmap of the view's size.
// The pen draws round strokes in its colour and width; the eraser clears with its own width.
package com.zero.magicshow.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Strokes go into an offscreen ARGB bitmap that onDraw copies to the screen. The bitmap is created
 * on first use at the view's size (at least 1x1) and rebuilt on each resize, with the old drawing
 * kept at the top-left. Each touch point draws a segment from the previous point, so ACTION_DOWN
 * draws a dot. Eraser segments clear pixels and leave the painted flag alone; reset clears both
 * the bitmap and the flag.
 */
public class GraffitiView extends View {
    private final Paint mPen = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private final Paint mEraser = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap mBitmap;
    private Canvas mCanvas;
    private boolean mEraserMode;
    private boolean mPainted;
    private float mLastX;
    private float mLastY;

    public GraffitiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (Paint paint : new Paint[]{mPen, mEraser}) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
        }
        mPen.setColor(Color.BLACK);
        mPen.setStrokeWidth(10f);
        mEraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        mEraser.setStrokeWidth(20f);
    }

    public void setColor(int color) {
        mPen.setColor(color);
    }

    public boolean isEraser() {
        return mEraserMode;
    }

    public void setEraser(boolean eraser) {
        mEraserMode = eraser;
    }

    public float getGraffitiWidth() {
        return mPen.getStrokeWidth();
    }

    public void setGraffitiWidth(float width) {
        mPen.setStrokeWidth(width);
    }

    public float getEraserWidth() {
        return mEraser.getStrokeWidth();
    }

    public void setEraserWidth(float width) {
        mEraser.setStrokeWidth(width);
    }

    /** True once a pen stroke has been drawn since the start or the last reset(). */
    public boolean isPaint() {
        return mPainted;
    }

    /** A copy of the drawing (transparent where nothing is drawn), the size of the view. */
    public synchronized Bitmap getPaintBit() {
        return drawing().copy(Bitmap.Config.ARGB_8888, false);
    }

    public synchronized void reset() {
        if (mBitmap != null) {
            mBitmap.eraseColor(Color.TRANSPARENT);
        }
        mPainted = false;
        invalidate();
    }

    private Bitmap drawing() {
        if (mBitmap == null) {
            mBitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
            mCanvas = new Canvas(mBitmap);
        }
        return mBitmap;
    }

    @Override
    protected synchronized void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) {
            return;
        }
        Bitmap old = mBitmap;
        mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(mBitmap);
        if (old != null) {
            mCanvas.drawBitmap(old, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                mLastX = x;
                mLastY = y;
                stroke(x, y);
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                stroke(x, y);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Draws from the last point to (x, y); a tap draws a dot. */
    private synchronized void stroke(float x, float y) {
        drawing();
        if (mEraserMode) {
            mCanvas.drawLine(mLastX, mLastY, x, y, mEraser);
        } else {
            mCanvas.drawLine(mLastX, mLastY, x, y, mPen);
            mPainted = true;
        }
        mLastX = x;
        mLastY = y;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap != null) {
            canvas.drawBitmap(mBitmap, 0, 0, null);
        }
    }
}
