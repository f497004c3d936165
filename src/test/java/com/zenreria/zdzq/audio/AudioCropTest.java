/*
 * Robolectric tests of the crop tool, reached through the audio menu's item1. Both tests use the
 * AudioSteps helpers to create a test clip, pick it and open CropActivity. The first narrows the
 * range to nothing and expects a toast and no output. It then selects a range with a fractional
 * number of seconds and checks that the saved file is an mp3 of that length. The second starts
 * playback and then leaves the screen through leave.
 */
package com.zenreria.zdzq.audio;

import static com.zenreria.zdzq.audio.AudioSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenreria.zdzq.R;
import com.zenreria.zdzq.activty.ItemRadioActivity;
import com.zenreria.zdzq.activty.funcation.CropActivity;
import com.zenreria.zdzq.view.CropView;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 裁剪: a range of at least 1 s is saved as a trimmed mp3; a shorter one is refused. */
@RunWith(RobolectricTestRunner.class)
public class AudioCropTest {
    @Test
    public void trimsThePickedClip() throws Exception {
        setUp();
        clip("song.mp3", 4, 440, 44100);
        ItemRadioActivity menu = menu();
        menu.findViewById(R.id.item1).performClick();
        pick(menu, "song.mp3");
        CropActivity crop = next(menu, CropActivity.class);
        CropView range = crop.findViewById(R.id.crop_view);

        // right handle onto the left one: nothing left to save
        drag(range, 1f, 0f);
        crop.findViewById(R.id.qib_save).performClick();
        // The refusal must both show this toast and write no file.
        assertEquals("裁剪时长最短1秒钟", latestToast());
        assertTrue(outputs().isEmpty());

        drag(range, 1f, 1f);
        drag(range, 0f, 0.3f);
        // the saved clip keeps the selection's milliseconds
        double seconds = (millis(crop, "mEndTime") - millis(crop, "mStartTime")) / 1000.0;
        // The range must be at least 1 s, shorter than the whole clip, and not a whole number of
        // seconds, so a save rounded to whole seconds would fail the duration check below.
        assertTrue(String.valueOf(seconds), seconds >= 1 && seconds < 4 && seconds % 1 != 0);
        crop.findViewById(R.id.qib_save).performClick();
        saved(crop);

        File out = output();
        Map<String, String> probe = probe(out);
        assertEquals("mp3", probe.get("format_name"));
        // The probed duration may differ from the selection by up to 0.1 s.
        assertEquals(seconds, Double.parseDouble(probe.get("duration")), 0.1);
    }

    @Test
    public void leavingWhilePlayingStopsTheTimerAndReleasesThePlayer() throws Exception {
        setUp();
        clip("song.mp3", 4, 440, 44100);
        ItemRadioActivity menu = menu();
        menu.findViewById(R.id.item1).performClick();
        pick(menu, "song.mp3");
        CropActivity crop = next(menu, CropActivity.class);
        crop.findViewById(R.id.qib_play).performClick();
        // Leaving happens while the playback started by qib_play is still running.
        leave(crop);
    }

    /**
     * getDeclaredField finds the field whatever its access, and setAccessible lets it be read even
     * if it is not public.
     */
    private static int millis(CropActivity crop, String name) throws Exception {
        Field field = CropActivity.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.getInt(crop);
    }
}
