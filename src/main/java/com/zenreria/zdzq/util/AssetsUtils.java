/*
 * Copies one asset out of the APK into a file, creating the target folder first.
 */
package com.zenreria.zdzq.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class AssetsUtils {
    private AssetsUtils() {
    }

    /** Copies the asset at assetPath to the file destPath (its folder is made if absent). */
    public static void copyFilesFromAssets(Context context, String assetPath, String destPath) {
        File dest = new File(destPath);
        File parent = dest.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        // Both streams close when the block ends, whether or not the copy finished.
        try (InputStream in = context.getAssets().open(assetPath);
             OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // The error is only printed and the method returns normally, so callers cannot tell
            // from the call whether dest is complete.
            e.printStackTrace();
        }
    }
}
