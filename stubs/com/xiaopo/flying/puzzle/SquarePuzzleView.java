// Stand-in for PuzzleView (com.xiaopo.flying.puzzle.SquarePuzzleView): a square view drawing a
// PuzzleLayout, each piece filled centre-cropped with its picture, and the lines between pieces.
package com.xiaopo.flying.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class SquarePuzzleView extends View {
    private PuzzleLayout puzzleLayout;
    private final List<Bitmap> pieces = new ArrayList<>();
    private boolean needDrawLine;
    private boolean needDrawOuterLine;
    // The stand-in has no piece dragging: a view without touch only refuses touches.
    private boolean touchEnable = true;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public SquarePuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(size, size);
    }

    public void setPuzzleLayout(PuzzleLayout layout) {
        puzzleLayout = layout;
        pieces.clear();
        invalidate();
    }

    public PuzzleLayout getPuzzleLayout() {
        return puzzleLayout;
    }

    /** Pictures for the pieces, in piece order. */
    public void addPieces(List<Bitmap> bitmaps) {
        pieces.addAll(bitmaps);
        invalidate();
    }

    public void setNeedDrawLine(boolean need) {
        needDrawLine = need;
        invalidate();
    }

    public void setNeedDrawOuterLine(boolean need) {
        needDrawOuterLine = need;
        invalidate();
    }

    public void setLineColor(int color) {
        linePaint.setColor(color);
        invalidate();
    }

    public void setTouchEnable(boolean enable) {
        touchEnable = enable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Unlike the library's PuzzleView, which drags and swaps pieces on touch, an enabled view
        // here only passes touches to View's own handling, which keeps them only if the view is
        // clickable or long-clickable.
        return touchEnable && super.onTouchEvent(event);
    }

    /** The puzzle as drawn, at the view's size. */
    public Bitmap createBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (puzzleLayout == null) {
            return;
        }
        int w = getWidth();
        int h = getHeight();
        for (int i = 0; i < puzzleLayout.getAreaCount(); i++) {
            RectF a = puzzleLayout.getArea(i);
            RectF dst = new RectF(a.left * w, a.top * h, a.right * w, a.bottom * h);
            if (i < pieces.size()) {
                canvas.drawBitmap(pieces.get(i), centerCrop(pieces.get(i), dst), dst, bitmapPaint);
            }
            // An edge on the square's border is an outer line, any other a line between pieces.
            drawEdge(canvas, a.left == 0, dst.left, dst.top, dst.left, dst.bottom);
            drawEdge(canvas, a.right == 1, dst.right, dst.top, dst.right, dst.bottom);
            drawEdge(canvas, a.top == 0, dst.left, dst.top, dst.right, dst.top);
            drawEdge(canvas, a.bottom == 1, dst.left, dst.bottom, dst.right, dst.bottom);
        }
    }

    private void drawEdge(Canvas canvas, boolean outer, float x1, float y1, float x2, float y2) {
        if (outer ? needDrawOuterLine : needDrawLine) {
            canvas.drawLine(x1, y1, x2, y2, linePaint);
        }
    }

    /** The middle part of the bitmap with the proportions of dst. */
    private static Rect centerCrop(Bitmap bitmap, RectF dst) {
        float scale = Math.max(dst.width() / bitmap.getWidth(), dst.height() / bitmap.getHeight());
        int cw = Math.round(dst.width() / scale);
        int ch = Math.round(dst.height() / scale);
        int left = (bitmap.getWidth() - cw) / 2;
        int top = (bitmap.getHeight() - ch) / 2;
        return new Rect(left, top, left + cw, top + ch);
    }
}
