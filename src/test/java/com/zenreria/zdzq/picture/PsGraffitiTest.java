/*
 * Covers the doodle screen. With no stroke the confirm button only shows a toast, and after one
 * horizontal drag it starts PsSaveActivity with a plain start rather than a start for a result.
 * The test waits for the pad to be visible and laid out before touching it, because drag
 * coordinates come from its width and height. The saved PNG must keep the 200×100 size, carry the
 * pen colour on the stroke's line and stay white away from it.
 */
package com.zenreria.zdzq.picture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;

import com.zenreria.zdzq.R;
import com.zenreria.zdzq.activty.funcation.PsGraffitiActivity;
import com.zenreria.zdzq.activty.funcation.PsSaveActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** 涂鸦: a stroke across the middle ends up in the saved PNG; with nothing drawn, "未编辑". */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PsGraffitiTest {
    @Test
    public void strokeIsSavedInPng() throws Exception {
        File picture = PictureSteps.picture("doodle.png", 200, 100, Color.WHITE);
        Intent next = PictureSteps.pick(R.id.img3, picture);
        PsGraffitiActivity graffiti = Robolectric.buildActivity(PsGraffitiActivity.class, next).setup().get();
        View pad = graffiti.findViewById(R.id.graffiti);
        // With a width of 0 every drag point would fall at x = 0.
        PictureSteps.idleUntil(() -> pad.getVisibility() == View.VISIBLE && pad.getWidth() > 0);

        View sure = graffiti.findViewById(R.id.topbar_right_btn);
        sure.performClick();
        assertEquals("未编辑", ShadowToast.getTextOfLatestToast());
        // The refusal leaves no started activity queued.
        assertNull(shadowOf(graffiti).getNextStartedActivity());

        // The pen starts cyan; the stroke goes across the middle of the picture.
        PictureSteps.drag(pad, pad.getWidth() * 0.1f, pad.getHeight() / 2f, pad.getWidth() * 0.9f, pad.getHeight() / 2f);
        sure.performClick();
        Intent[] forSave = new Intent[1];
        // Polls until the save intent is started, since it is not started at once after the tap,
        // and the one-element array carries it out of the lambda.
        PictureSteps.idleUntil(() -> (forSave[0] = shadowOf(graffiti).getNextStartedActivity()) != null);

        PsSaveActivity save = Robolectric.buildActivity(PsSaveActivity.class, forSave[0]).setup().get();
        Bitmap out = BitmapFactory.decodeFile(PictureSteps.save(save).getPath());
        assertEquals(200, out.getWidth());
        assertEquals(100, out.getHeight());
        // OR-ing in 0xFF000000 forces full alpha, so only the RGB of the centre pixel, which lies
        // on the stroke's path at y = 50, is compared with cyan.
        assertEquals(Color.rgb(0, 255, 255), out.getPixel(100, 50) | 0xFF000000);
        // The point (100, 10) lies 40 pixels above the stroke line and must keep the white
        // background.
        assertEquals(Color.WHITE, out.getPixel(100, 10));
    }
}
