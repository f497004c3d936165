/*
 * Exercises the text screen. A save with the text box empty is refused with a toast and nothing is
 * started. With HW typed and the second typeface and fourth colour picked, the save starts
 * PsSaveActivity for a result. The PNG it writes must match the 300×200 source, contain more than
 * 50 pixels exactly equal to Color.BLUE, and keep a white corner.
 */
package com.zenreria.zdzq.picture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.EditText;

import com.zenreria.zdzq.R;
import com.zenreria.zdzq.activty.funcation.PsSaveActivity;
import com.zenreria.zdzq.activty.funcation.PsTxtActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** 文字: a text in bold and blue drawn into the saved PNG; no text is refused. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PsTxtTest {
    @Test
    public void textIsDrawnIntoPng() throws Exception {
        File picture = PictureSteps.picture("text.png", 300, 200, Color.WHITE);
        Intent next = PictureSteps.pick(R.id.img4, picture);
        PsTxtActivity txt = Robolectric.buildActivity(PsTxtActivity.class, next).setup().get();
        PictureSteps.idle();

        txt.findViewById(R.id.qibsave).performClick();
        assertEquals("请输入文字", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(txt).getNextStartedActivityForResult());

        ((EditText) txt.findViewById(R.id.et_text)).setText("HW");
        // Position 1 of the typeface list is the one this test takes as bold.
        PictureSteps.tapRow(txt.findViewById(R.id.recycler_typeface), 1);
        // Position 3 of the colour list is the one this test takes as blue.
        PictureSteps.tapRow(txt.findViewById(R.id.recycler_color), 3);
        txt.findViewById(R.id.qibsave).performClick();

        PsSaveActivity save = Robolectric.buildActivity(PsSaveActivity.class,
                shadowOf(txt).getNextStartedActivityForResult().intent).setup().get();
        Bitmap out = BitmapFactory.decodeFile(PictureSteps.save(save).getPath());
        assertEquals(300, out.getWidth());
        assertEquals(200, out.getHeight());
        // Counting exact matches over the whole picture keeps the check independent of where the
        // text lands. Anti-aliased edges are not exact blue, which is why the threshold is only
        // 50.
        int blue = 0;
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 200; y++) {
                if (out.getPixel(x, y) == Color.BLUE) blue++;
            }
        }
        assertTrue("blue pixels: " + blue, blue > 50);
        // The corner pixel (5, 5) is expected to stay clear of the text.
        assertEquals(Color.WHITE, out.getPixel(5, 5));
    }
}
