/*
 * Picks two solid-colour pictures into the first jigsaw layout and follows the started intents
 * from the picture menu to the save screen. It then decodes the saved PNG and checks that it is
 * square, with red on the left and blue on the right. Native graphics mode makes the bitmaps hold
 * real pixels, so getPixel reads what was drawn.
 */
package com.zenreria.zdzq.picture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;

import com.zenreria.zdzq.HostSteps;
import com.zenreria.zdzq.R;
import com.zenreria.zdzq.activty.ItemPicActivity;
import com.zenreria.zdzq.activty.funcation.JigsawModelActivity;
import com.zenreria.zdzq.activty.funcation.PsSaveActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** 拼图: the side-by-side layout with two picked pictures is saved as one square PNG. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JigsawTest {
    @Test
    public void twoPicturesSavedSideBySide() throws Exception {
        // Red is 100×150 and blue 150×100, so the inputs differ in shape from each other and from
        // the square output.
        File red = PictureSteps.picture("red.png", 100, 150, Color.RED);
        File blue = PictureSteps.picture("blue.png", 150, 100, Color.BLUE);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ItemPicActivity menu = Robolectric.buildActivity(ItemPicActivity.class).setup().get();
        menu.findViewById(R.id.ritem3).performClick();
        JigsawModelActivity jigsaw = Robolectric.buildActivity(JigsawModelActivity.class,
                shadowOf(menu).getNextStartedActivity()).setup().get();

        // Without pictures the sure button is refused.
        View sure = jigsaw.findViewById(R.id.topbar_right_btn);
        sure.performClick();
        // No activity was started.
        assertNull(shadowOf(jigsaw).getNextStartedActivity());

        // Row 0 is the side-by-side layout; choosing it opens the picker the next line answers.
        PictureSteps.tapRow(jigsaw.findViewById(R.id.recycler_jigsaw), 0);
        HostSteps.pick(jigsaw, "red.png", "blue.png");

        sure.performClick();
        Intent forSave = shadowOf(jigsaw).getNextStartedActivity();
        PsSaveActivity save = Robolectric.buildActivity(PsSaveActivity.class, forSave).setup().get();
        Bitmap out = BitmapFactory.decodeFile(PictureSteps.save(save).getPath());
        // Output width and height must match even though neither input is square.
        assertEquals(out.getWidth(), out.getHeight());
        int w = out.getWidth();
        // Samples at a quarter and three quarters of the width, half-way down: with w = 400 that
        // is (100, 200) in the left half and (300, 200) in the right.
        assertEquals(Color.RED, out.getPixel(w / 4, w / 2));
        assertEquals(Color.BLUE, out.getPixel(w * 3 / 4, w / 2));
    }
}
