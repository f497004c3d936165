/*
 * Checks the adjust screen end to end. A save tap on the untouched picture only shows a toast and
 * starts nothing, but after a drag of the brightness bar the save tap starts PsSaveActivity for a
 * result. That activity is built from the captured intent and saved through PictureSteps.save, and
 * the PNG it writes is decoded and compared with the source size and the expected brighter grey.
 * Finally the result is fed back to the adjust screen, which must then finish.
 */
package com.zenreria.zdzq.picture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.zenreria.zdzq.R;
import com.zenreria.zdzq.activty.funcation.PsAdjustActivity;
import com.zenreria.zdzq.activty.funcation.PsSaveActivity;
import com.zero.magicshow.core.widget.TwoLineSeekBar;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** 调整: brightness raised to the top of its bar, saved as a PNG; an unchanged picture is refused. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PsAdjustTest {
    @Test
    public void brightnessSavesBrighterPng() throws Exception {
        File picture = PictureSteps.picture("adjust.png", 200, 100, Color.rgb(100, 100, 100));
        Intent next = PictureSteps.pick(R.id.img1, picture);
        PsAdjustActivity adjust = Robolectric.buildActivity(PsAdjustActivity.class, next).setup().get();
        PictureSteps.idle();

        adjust.findViewById(R.id.qibsave).performClick();
        assertEquals("图片未编辑，无需保存", ShadowToast.getTextOfLatestToast());
        // The refusal is immediate: no start of PsSaveActivity is queued.
        assertNull(shadowOf(adjust).getNextStartedActivityForResult());

        // Brightness at the right end of its bar: +0.5, i.e. +127 on each channel.
        TwoLineSeekBar bar = adjust.findViewById(R.id.two_line_seek_bar);
        // The finger goes from the bar's centre to its right edge along the bar's vertical middle.
        PictureSteps.drag(bar, bar.getWidth() / 2f, bar.getHeight() / 2f, bar.getWidth(), bar.getHeight() / 2f);
        adjust.findViewById(R.id.qibsave).performClick();
        ShadowActivity.IntentForResult[] forSave = new ShadowActivity.IntentForResult[1];
        // The edit is processed off the main thread, so the loop keeps idling until a
        // started-for-result intent appears. The one-element array lets the lambda hand that
        // intent out.
        PictureSteps.idleUntil(() -> (forSave[0] = shadowOf(adjust).getNextStartedActivityForResult()) != null);

        PsSaveActivity save = Robolectric.buildActivity(PsSaveActivity.class, forSave[0].intent).setup().get();
        Bitmap out = BitmapFactory.decodeFile(PictureSteps.save(save).getPath());
        assertEquals(200, out.getWidth());
        assertEquals(100, out.getHeight());
        // The source grey is 100 per channel, so 100 + 127 = 227, and the delta of 1 allows for
        // rounding.
        assertEquals(227, Color.red(out.getPixel(100, 50)), 1);

        // Passing RESULT_OK back stands for PsSaveActivity returning, and the adjust screen is
        // expected to close on it.
        shadowOf(adjust).receiveResult(forSave[0].intent, Activity.RESULT_OK, null);
        assertTrue(adjust.isFinishing());
    }
}
