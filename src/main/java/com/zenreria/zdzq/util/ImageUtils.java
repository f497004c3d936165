package com.zenreria.zdzq.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.doris.media.picker.utils.MediaUtils;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saving, recompressing and combining pictures.
 */
public class ImageUtils {

    /** Decodes srcPath, scales it by ratio and writes it to destPath in format at quality. */
    public static void compress(String srcPath, float ratio, Bitmap.CompressFormat format, int quality, String destPath) {
        Bitmap src = BitmapFactory.decodeFile(srcPath);
        if (src == null) {
            return;
        }
        Bitmap out = src;
        if (ratio != 1f) {
            out = Bitmap.createScaledBitmap(src, Math.max(1, Math.round(src.getWidth() * ratio)),
                    Math.max(1, Math.round(src.getHeight() * ratio)), true);
        }
        write(out, format, quality, destPath);
    }

    /** Saves as PNG under a new name in dir; the saved path, or null when writing failed. */
    public static String saveBitmapPNG(Context context, Bitmap bitmap, String dir) {
        return save(context, bitmap, dir, Bitmap.CompressFormat.PNG, "png");
    }

    /** Saves as JPG under a new name in dir; the saved path, or null when writing failed. */
    public static String saveBitmapJPG(Context context, Bitmap bitmap, String dir) {
        return save(context, bitmap, dir, Bitmap.CompressFormat.JPEG, "jpg");
    }

    /** background with foreground drawn over it, stretched to the background's size. */
    public static Bitmap combineBitmap(Bitmap background, Bitmap foreground) {
        Bitmap out = Bitmap.createBitmap(background.getWidth(), background.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawBitmap(background, 0, 0, null);
        canvas.drawBitmap(foreground, null, new Rect(0, 0, out.getWidth(), out.getHeight()),
                new Paint(Paint.FILTER_BITMAP_FLAG));
        return out;
    }

    private static String save(Context context, Bitmap bitmap, String dir, Bitmap.CompressFormat format, String ext) {
        FileUtils.createFolder(dir);
        String path = dir + "/" + FileUtils.getRandomFileName() + "." + ext;
        if (!write(bitmap, format, 100, path)) {
            return null;
        }
        MediaUtils.refreshSystemMedia(context, path);
        return path;
    }

    private static boolean write(Bitmap bitmap, Bitmap.CompressFormat format, int quality, String path) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            return bitmap.compress(format, quality, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
