// Stand-in for MagicShow's GL image view (a GLSurfaceView rendering filters): a plain ImageView
// that shows the bitmap with the chosen look and returns it from getBitmap(). The looks are those
// an android.graphics.ColorMatrix expresses (colour filters, brightness, contrast, exposure, hue,
// saturation); sharpen leaves the picture unchanged.
package com.zero.magicshow.core.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.zero.magicshow.core.filter.utils.MagicFilterType;

import java.util.EnumMap;
import java.util.Map;

/**
 * Keeps the source bitmap, the chosen filter and, under IMAGE_ADJUST, one value per adjustment.
 * Every change rebuilds a single ColorMatrix, sets it as the view's colour filter and drops the
 * committed picture. Adjustments are concatenated in enum order, since EnumMap iterates that way,
 * whatever order they were set in; choosing IMAGE_ADJUST again clears them. getBitmap returns the
 * picture commit() froze, or otherwise renders a fresh one on the calling thread.
 */
public class MagicImageView extends AppCompatImageView {
    private Bitmap mSource;
    private MagicFilterType mFilter = MagicFilterType.NONE;
    private final Map<MagicFilterType, Float> mAdjust = new EnumMap<>(MagicFilterType.class);
    private volatile Bitmap mCommitted;

    public MagicImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A GL surface's stacking; a plain view has none. */
    public void setZOrderOnTop(boolean onTop) {
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        mSource = bm;
        super.setImageBitmap(bm);
        changed();
    }

    public void setFilter(MagicFilterType type) {
        mFilter = type;
        if (type == MagicFilterType.IMAGE_ADJUST) {
            mAdjust.clear();
        }
        changed();
    }

    /** Sets one adjustment (in the filter's own units) of the IMAGE_ADJUST group. */
    public void adjustFilter(float value, MagicFilterType type) {
        mAdjust.put(type, value);
        changed();
    }

    /** Renders the current look into the picture getBitmap() returns. */
    public void commit() {
        mCommitted = render();
    }

    public Bitmap getBitmap() {
        Bitmap committed = mCommitted;
        return committed != null ? committed : render();
    }

    private void changed() {
        mCommitted = null;
        setColorFilter(new ColorMatrixColorFilter(look()));
    }

    private Bitmap render() {
        if (mSource == null) {
            return null;
        }
        Bitmap out = Bitmap.createBitmap(mSource.getWidth(), mSource.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(look()));
        new Canvas(out).drawBitmap(mSource, 0, 0, paint);
        return out;
    }

    private ColorMatrix look() {
        ColorMatrix m = filterMatrix(mFilter);
        if (mFilter == MagicFilterType.IMAGE_ADJUST) {
            for (Map.Entry<MagicFilterType, Float> e : mAdjust.entrySet()) {
                m.postConcat(adjustMatrix(e.getKey(), e.getValue()));
            }
        }
        return m;
    }

    private static ColorMatrix filterMatrix(MagicFilterType type) {
        ColorMatrix m = new ColorMatrix();
        switch (type) {
            case INKWELL:
                m.setSaturation(0f);
                break;
            case ANTIQUE:
                m.set(new float[]{
                        0.393f, 0.769f, 0.189f, 0, 0,
                        0.349f, 0.686f, 0.168f, 0, 0,
                        0.272f, 0.534f, 0.131f, 0, 0,
                        0, 0, 0, 1, 0});
                break;
            case WARM:
                m.setScale(1.1f, 1f, 0.85f, 1f);
                break;
            case COOL:
                m.setScale(0.85f, 1f, 1.1f, 1f);
                break;
            default:
                break;
        }
        return m;
    }

    /**
     * brightness adds value*255 (-0.5..0.5); contrast scales around mid grey (0..4, 1 unchanged);
     * exposure multiplies by 2^value (-2..2); hue turns by value degrees round the grey axis;
     * saturation 0..2 (1 unchanged).
     */
    private static ColorMatrix adjustMatrix(MagicFilterType type, float v) {
        ColorMatrix m = new ColorMatrix();
        switch (type) {
            case BRIGHTNESS:
                m.set(new float[]{
                        1, 0, 0, 0, v * 255,
                        0, 1, 0, 0, v * 255,
                        0, 0, 1, 0, v * 255,
                        0, 0, 0, 1, 0});
                break;
            case CONTRAST: {
                float t = 127.5f * (1 - v);
                m.set(new float[]{
                        v, 0, 0, 0, t,
                        0, v, 0, 0, t,
                        0, 0, v, 0, t,
                        0, 0, 0, 1, 0});
                break;
            }
            case EXPOSURE: {
                float s = (float) Math.pow(2, v);
                m.setScale(s, s, s, 1f);
                break;
            }
            case HUE: {
                double a = Math.toRadians(v);
                float c = (float) Math.cos(a);
                float s = (float) Math.sin(a);
                float r = 0.213f, g = 0.715f, b = 0.072f;
                m.set(new float[]{
                        r + c * (1 - r) - s * r, g - c * g - s * g, b - c * b + s * (1 - b), 0, 0,
                        r - c * r + s * 0.143f, g + c * (1 - g) + s * 0.140f, b - c * b - s * 0.283f, 0, 0,
                        r - c * r - s * (1 - r), g - c * g + s * g, b + c * (1 - b) + s * b, 0, 0,
                        0, 0, 0, 1, 0});
                break;
            }
            case SATURATION:
                m.setSaturation(v);
                break;
            default:
                break;
        }
        return m;
    }
}
