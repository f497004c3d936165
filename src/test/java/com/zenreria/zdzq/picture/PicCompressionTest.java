/*
 * Drives the compression screen once per output format, and each run starts from a fresh pick of
 * the same 120×80 one-colour PNG. For each format, savesEachFormat supplies the level and format
 * buttons, the file extension, the format's leading signature bytes with their offset, and the
 * expected scale. save walks the screen through level, format and save, then waits for the
 * completion toast. It then finds the output by extension through saved and checks its header and
 * decoded size. Runs share one output folder, so saved returns the first file whose name ends with
 * the wanted extension.
 */
package com.zenreria.zdzq.picture;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.zenreria.zdzq.R;
import com.zenreria.zdzq.activty.funcation.PicCompressionActivity;

import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** 压缩: JPG, PNG and WEBP each give a file of that format, scaled by the chosen level. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PicCompressionTest {
    @Test
    public void savesEachFormat() throws Exception {
        File picture = PictureSteps.picture("compress.png", 120, 80, Color.rgb(30, 120, 200));
        // JPEG files open with bytes FF D8 at offset 0, and type1 is expected to keep full size,
        // so 120×80 stays 120×80.
        save(picture, R.id.type1, R.id.type5, "jpg", new byte[]{(byte) 0xFF, (byte) 0xD8}, 0, 1);
        // A PNG signature starts with 0x89 followed by the letters PNG, and at 0.8 the picture
        // should come out 96×64.
        save(picture, R.id.type2, R.id.type6, "png", new byte[]{(byte) 0x89, 'P', 'N', 'G'}, 0, 0.8);
        // In a WebP file the letters WEBP sit at offset 8, after the RIFF tag and length, and 0.4
        // gives 48×32.
        save(picture, R.id.type4, R.id.type7, "webp", new byte[]{'W', 'E', 'B', 'P'}, 8, 0.4);
    }

    /** Chooses level and format, saves and checks the new file's extension, signature and size. */
    private static void save(File picture, int levelId, int typeId, String ext, byte[] magic, int at,
            double scale) throws Exception {
        Intent next = PictureSteps.pick(R.id.ritem2, picture);
        PicCompressionActivity screen = Robolectric.buildActivity(PicCompressionActivity.class, next).setup().get();
        screen.findViewById(levelId).performClick();
        PictureSteps.idle();
        screen.findViewById(typeId).performClick();
        // ButterKnife takes the next click only once the main looper has run.
        PictureSteps.idle();
        // The count is taken before the tap, so the wait below ends on the toast this save raises
        // and not on one left from an earlier run.
        int toasts = ShadowToast.shownToastCount();
        screen.findViewById(R.id.save).performClick();
        PictureSteps.idleUntil(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("压缩完成~", ShadowToast.getTextOfLatestToast());
        File out = saved(ext);
        assertNotNull(out);
        // Twelve bytes cover every signature checked here, the farthest being WEBP at offsets 8 to
        // 11, and a file shorter than that fails the read-length assert.
        byte[] head = new byte[12];
        try (FileInputStream in = new FileInputStream(out)) {
            assertEquals(12, in.read(head));
        }
        assertArrayEquals(magic, Arrays.copyOfRange(head, at, at + magic.length));
        Bitmap bitmap = BitmapFactory.decodeFile(out.getPath());
        assertNotNull(bitmap);
        // The expected size is Math.round of the scaled size, e.g. 80 × 0.8 = 64.0 gives 64, and
        // it is compared as a long with the widened int width.
        assertEquals(Math.round(120 * scale), bitmap.getWidth());
        assertEquals(Math.round(80 * scale), bitmap.getHeight());
    }

    /**
     * Returns null when no saved file has the extension, which save turns into an assertNotNull
     * failure.
     */
    private static File saved(String ext) {
        for (File f : PictureSteps.savedPictures()) {
            if (f.getName().endsWith("." + ext)) return f;
        }
        return null;
    }
}
