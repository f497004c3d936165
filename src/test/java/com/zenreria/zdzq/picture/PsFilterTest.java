/*
 * Opens the filter screen on a picked 160×120 reddish picture and picks the list's second entry.
 * It then follows the save into PsSaveActivity and checks that the PNG keeps the source size and
 * has equal red, green and blue at its centre. open waits until the image view has a drawable,
 * because the picture is not shown by setup alone. PsSaveTest reuses open to reach the same
 * screen.
 */
package com.zenreria.zdzq.picture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenreria.zdzq.R;
import com.zenreria.zdzq.activty.funcation.PsFilterActivity;
import com.zenreria.zdzq.activty.funcation.PsSaveActivity;
import com.zenreria.zdzq.util.ThisUtils;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/** 滤镜: the 黑白 filter chosen in the list, saved as a grey PNG of the picture's size. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PsFilterTest {
    @Test
    public void blackAndWhiteFilterSavesGreyPng() throws Exception {
        File picture = PictureSteps.picture("filter.png", 160, 120, Color.rgb(200, 60, 40));
        PsFilterActivity filter = open(picture);

        // Position 1 is the entry this test treats as 黑白.
        PictureSteps.tapRow(filter.findViewById(R.id.recycler_filter), 1);
        filter.findViewById(R.id.qibsave).performClick();
        // The intent is read straight after the click without waiting, so the start for result
        // must already be queued, and a null here fails with an exception.
        ShadowActivity.IntentForResult forSave = shadowOf(filter).getNextStartedActivityForResult();

        PsSaveActivity save = Robolectric.buildActivity(PsSaveActivity.class, forSave.intent).setup().get();
        Bitmap out = BitmapFactory.decodeFile(PictureSteps.save(save).getPath());
        assertEquals(160, out.getWidth());
        assertEquals(120, out.getHeight());
        // Grey means one value in all three channels, whatever level the filter maps the source
        // colour to.
        int pixel = out.getPixel(80, 60);
        assertEquals(Color.red(pixel), Color.green(pixel));
        assertEquals(Color.red(pixel), Color.blue(pixel));
    }

    /** The filter screen with the picked picture loaded. */
    static PsFilterActivity open(File picture) {
        Intent next = PictureSteps.pick(R.id.img2, picture);
        PsFilterActivity filter = Robolectric.buildActivity(PsFilterActivity.class, next).setup().get();
        ImageView image = filter.findViewById(R.id.magic_image);
        // The loop idles until the drawable is set, and fails after 20 s.
        PictureSteps.idleUntil(() -> image.getDrawable() != null);
        return filter;
    }
}
