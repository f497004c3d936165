package com.zenreria.zdzq.view.stickers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Sticker layer over a picture: stickers are dragged with a finger until the view is locked.
 * Positions are kept as fractions of the view, so they follow a change of the view's size.
 */
public class StickerView extends View {
    /** A sticker: its centre as fractions of the view, its width as a fraction of the view's. */
    private static class Sticker {
        final Bitmap bitmap;
        float cx = 0.5f;
        float cy = 0.5f;
        float width = 0.3f;

        Sticker(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        RectF rect(int w, int h) {
            float sw = width * w;
            float sh = sw * bitmap.getHeight() / bitmap.getWidth();
            return new RectF(cx * w - sw / 2, cy * h - sh / 2, cx * w + sw / 2, cy * h + sh / 2);
        }
    }

    private final List<Sticker> stickers = new ArrayList<>();
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private boolean locked;
    private Sticker dragging;
    private float lastX;
    private float lastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addSticker(Bitmap bitmap) {
        stickers.add(new Sticker(bitmap));
        invalidate();
    }

    public boolean isNoneSticker() {
        return stickers.isEmpty();
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /** The stickers alone, at the view's size, on a transparent ground. */
    public Bitmap createBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        drawStickers(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawStickers(canvas);
    }

    private void drawStickers(Canvas canvas) {
        for (Sticker s : stickers) {
            canvas.drawBitmap(s.bitmap, null, s.rect(getWidth(), getHeight()), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The topmost sticker under the finger.
                dragging = null;
                for (int i = stickers.size() - 1; i >= 0 && dragging == null; i--) {
                    if (stickers.get(i).rect(getWidth(), getHeight()).contains(event.getX(), event.getY())) {
                        dragging = stickers.get(i);
                    }
                }
                lastX = event.getX();
                lastY = event.getY();
                return dragging != null;
            case MotionEvent.ACTION_MOVE:
                if (dragging != null) {
                    dragging.cx += (event.getX() - lastX) / getWidth();
                    dragging.cy += (event.getY() - lastY) / getHeight();
                    lastX = event.getX();
                    lastY = event.getY();
                    invalidate();
                }
                return true;
            default:
                dragging = null;
                return true;
        }
    }
}
