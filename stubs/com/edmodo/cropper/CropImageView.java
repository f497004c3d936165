// Stand-in for the cropper build (com.edmodo.cropper.CropImageView): shows the image with a crop
// window over it; the window starts over the whole image (or the largest centred part of the fixed
// aspect ratio), can be dragged by its edges or moved, and its edges are kept in Edge.
package com.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.edmodo.cropper.cropwindow.edge.Edge;

public class CropImageView extends ImageView {
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shade = new Paint();
    private final float touchRadius;
    private boolean fixAspectRatio;
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;
    /** The edge held by the finger, or null while the whole window is moved. */
    private Edge held;
    private boolean moving;
    private float lastX;
    private float lastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        touchRadius = 24 * getResources().getDisplayMetrics().density;
        border.setStyle(Paint.Style.STROKE);
        border.setColor(Color.WHITE);
        border.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        shade.setColor(0x88000000);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        resetWindow();
    }

    public void setFixedAspectRatio(boolean fixAspectRatio) {
        this.fixAspectRatio = fixAspectRatio;
        resetWindow();
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        if (fixAspectRatio) {
            resetWindow();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            resetWindow();
        }
    }

    /** Where the image is drawn, in view pixels. */
    private RectF imageRect() {
        RectF rect = new RectF();
        if (getDrawable() == null) {
            return rect;
        }
        rect.set(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
        getImageMatrix().mapRect(rect);
        rect.offset(getPaddingLeft(), getPaddingTop());
        return rect;
    }

    private void resetWindow() {
        RectF image = imageRect();
        if (image.isEmpty()) {
            return;
        }
        RectF window = new RectF(image);
        if (fixAspectRatio && aspectRatioX > 0 && aspectRatioY > 0) {
            float ratio = (float) aspectRatioX / aspectRatioY;
            if (image.width() / image.height() > ratio) {
                float w = image.height() * ratio;
                window.left = image.centerX() - w / 2;
                window.right = image.centerX() + w / 2;
            } else {
                float h = image.width() / ratio;
                window.top = image.centerY() - h / 2;
                window.bottom = image.centerY() + h / 2;
            }
        }
        Edge.LEFT.setCoordinate(window.left);
        Edge.TOP.setCoordinate(window.top);
        Edge.RIGHT.setCoordinate(window.right);
        Edge.BOTTOM.setCoordinate(window.bottom);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getDrawable() == null) {
            return;
        }
        float l = Edge.LEFT.getCoordinate();
        float t = Edge.TOP.getCoordinate();
        float r = Edge.RIGHT.getCoordinate();
        float b = Edge.BOTTOM.getCoordinate();
        canvas.drawRect(0, 0, getWidth(), t, shade);
        canvas.drawRect(0, b, getWidth(), getHeight(), shade);
        canvas.drawRect(0, t, l, b, shade);
        canvas.drawRect(r, t, getWidth(), b, shade);
        // Only the shade and a plain border are drawn here, with none of the guidelines or corner
        // handles that the library's cropper draws.
        canvas.drawRect(l, t, r, b, border);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // With a fixed aspect ratio no edge can be taken, so the window can only be moved,
                // never resized; the library's cropper resizes a fixed-ratio window from its
                // handles and keeps the ratio.
                held = fixAspectRatio ? null : edgeNear(x, y);
                moving = held != null || (x > Edge.LEFT.getCoordinate() && x < Edge.RIGHT.getCoordinate()
                        && y > Edge.TOP.getCoordinate() && y < Edge.BOTTOM.getCoordinate());
                lastX = x;
                lastY = y;
                return moving;
            case MotionEvent.ACTION_MOVE:
                if (moving) {
                    drag(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                held = null;
                moving = false;
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Only one edge is found per touch, the first within touchRadius in LEFT, TOP, RIGHT, BOTTOM
     * order, so a touch at a corner moves a single edge here; the library's cropper drags both
     * edges at a corner handle.
     */
    private Edge edgeNear(float x, float y) {
        for (Edge edge : Edge.values()) {
            boolean vertical = edge == Edge.LEFT || edge == Edge.RIGHT;
            float distance = Math.abs((vertical ? x : y) - edge.getCoordinate());
            boolean alongside = vertical
                    ? y >= Edge.TOP.getCoordinate() && y <= Edge.BOTTOM.getCoordinate()
                    : x >= Edge.LEFT.getCoordinate() && x <= Edge.RIGHT.getCoordinate();
            if (distance < touchRadius && alongside) {
                return edge;
            }
        }
        return null;
    }

    /** Moves the held edge (or the whole window) by dx, dy, staying inside the image. */
    private void drag(float dx, float dy) {
        RectF image = imageRect();
        float min = touchRadius * 2;
        if (held == Edge.LEFT) {
            Edge.LEFT.setCoordinate(clamp(Edge.LEFT.getCoordinate() + dx, image.left, Edge.RIGHT.getCoordinate() - min));
        } else if (held == Edge.RIGHT) {
            Edge.RIGHT.setCoordinate(clamp(Edge.RIGHT.getCoordinate() + dx, Edge.LEFT.getCoordinate() + min, image.right));
        } else if (held == Edge.TOP) {
            Edge.TOP.setCoordinate(clamp(Edge.TOP.getCoordinate() + dy, image.top, Edge.BOTTOM.getCoordinate() - min));
        } else if (held == Edge.BOTTOM) {
            Edge.BOTTOM.setCoordinate(clamp(Edge.BOTTOM.getCoordinate() + dy, Edge.TOP.getCoordinate() + min, image.bottom));
        } else {
            dx = clamp(dx, image.left - Edge.LEFT.getCoordinate(), image.right - Edge.RIGHT.getCoordinate());
            dy = clamp(dy, image.top - Edge.TOP.getCoordinate(), image.bottom - Edge.BOTTOM.getCoordinate());
            Edge.LEFT.offset(dx);
            Edge.RIGHT.offset(dx);
            Edge.TOP.offset(dy);
            Edge.BOTTOM.offset(dy);
        }
    }

    private static float clamp(float value, float low, float high) {
        return Math.max(low, Math.min(high, value));
    }
}
