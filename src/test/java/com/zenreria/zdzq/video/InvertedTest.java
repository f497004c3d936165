/*
 * Tests the reverse screen with an input whose first second is red and silent and whose second
 * second is blue with a 440 Hz tone. A reversed video therefore shows blue at the start and has
 * sound in its first half. One test reaches the screen from the effects menu's reverse button and
 * saves with both boxes as they open. The other builds the screen directly and tries each box
 * setting; neither box checked must be refused with a toast.
 */
package com.zenreria.zdzq.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zenreria.zdzq.R;
import com.zenreria.zdzq.activty.SimplePlayer;
import com.zenreria.zdzq.activty.funcation.EffectsActivity;
import com.zenreria.zdzq.activty.funcation.InvertedActivity;
import com.zenreria.zdzq.databinding.ActivityFunInvertedBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class InvertedTest {
    /** 2 s: red then blue picture, silence then a tone. */
    private static File makeInput() throws Exception {
        // The video input joins a red and a blue 1 s clip with concat. The audio is zero while t
        // is below 1 and a 0.8-amplitude sine after; the escaped commas keep the expression one
        // filter argument.
        return VideoSteps.makeVideo("rev in.mp4",
                "-f", "lavfi", "-i", "color=c=red:s=160x120:r=25:d=1[r];color=c=blue:s=160x120:r=25:d=1[b];"
                        + "[r][b]concat=n=2:v=1:a=0[out0]",
                "-f", "lavfi", "-i", "aevalsrc=if(lt(t\\,1)\\,0\\,0.8*sin(2*PI*440*t)):s=44100:d=2");
    }

    private static boolean blue(int[] rgb) {
        // Blue means a blue channel above 180 with red below 80, which the red half never passes.
        return rgb[2] > 180 && rgb[0] < 80;
    }

    /** Saves with the boxes as given and returns the saved file. */
    private static String saveReversed(String input, boolean video, boolean audio) throws Exception {
        // The screen is opened straight from an intent with the videoPath extra, the same extra
        // the effects screen sends.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InvertedActivity.class)
                .putExtra("videoPath", input);
        InvertedActivity inverted = Robolectric.buildActivity(InvertedActivity.class, intent).setup().get();
        ActivityFunInvertedBinding binding = VideoSteps.binding(inverted);
        VideoSteps.check(binding.cbInvertedVideo, video);
        VideoSteps.check(binding.cbInvertedAudio, audio);
        VideoSteps.save(inverted);
        // The output path is the path extra of the intent started after saving.
        return VideoSteps.awaitStarted(inverted).getStringExtra("path");
    }

    /** 倒放 (视频效果): both boxes checked, picture and sound come out reversed. */
    @Test
    public void reversesVideoAndAudio() throws Exception {
        File input = makeInput();
        Intent intent = VideoSteps.pickInMenu(R.id.ritem4, "rev in.mp4");
        assertEquals(EffectsActivity.class.getName(), intent.getComponent().getClassName());
        EffectsActivity effects = Robolectric.buildActivity(EffectsActivity.class, intent).setup().get();
        effects.findViewById(R.id.btn_inverted).performClick();
        Intent next = shadowOf(effects).getNextStartedActivity();
        assertEquals(InvertedActivity.class.getName(), next.getComponent().getClassName());

        InvertedActivity inverted = Robolectric.buildActivity(InvertedActivity.class, next).setup().get();
        // Saving straight away keeps the boxes in their opening state, which this test expects to
        // reverse both streams.
        VideoSteps.save(inverted);
        Intent player = VideoSteps.awaitStarted(inverted);
        assertEquals(SimplePlayer.class.getName(), player.getComponent().getClassName());
        String out = player.getStringExtra("path");
        VideoSteps.Probe probe = VideoSteps.probe(out);
        assertEquals(2.0, probe.duration, 0.2);
        assertTrue(probe.video && probe.audio);
        // At 0.2 s a reversed video shows the blue that came last in the input.
        assertTrue(blue(VideoSteps.pixel(out, 0.2, 80, 60)));
        // Reversed sound puts the tone in the first second. The window from 0.1 s must be loud,
        // above -20, and the window from 1.1 s near silent, below -60.
        assertTrue(VideoSteps.meanVolume(out, 0.1, 0.8) > -20);
        assertTrue(VideoSteps.meanVolume(out, 1.1, 0.8) < -60);
    }

    /** Only the checked stream is reversed; with neither checked nothing is made. */
    @Test
    public void reversesOnlyTheCheckedStream() throws Exception {
        String input = makeInput().getPath();
        VideoSteps.grantStorage();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InvertedActivity.class)
                .putExtra("videoPath", input);
        InvertedActivity none = Robolectric.buildActivity(InvertedActivity.class, intent).setup().get();
        ActivityFunInvertedBinding binding = VideoSteps.binding(none);
        VideoSteps.check(binding.cbInvertedVideo, false);
        VideoSteps.check(binding.cbInvertedAudio, false);
        VideoSteps.save(none);
        VideoSteps.idle();
        assertEquals("至少有一个视频或倒放！", ShadowToast.getTextOfLatestToast());
        // The refused save starts nothing.
        assertNull(shadowOf(none).getNextStartedActivity());

        String videoOnly = saveReversed(input, true, false);
        assertTrue(blue(VideoSteps.pixel(videoOnly, 0.2, 80, 60)));
        // With only the picture reversed, the sound keeps its silent first second.
        assertTrue(VideoSteps.meanVolume(videoOnly, 0.1, 0.8) < -60);

        String audioOnly = saveReversed(input, false, true);
        // With only the sound reversed, the start stays red so the blue check fails, while the
        // tone moves to the start.
        assertTrue(!blue(VideoSteps.pixel(audioOnly, 0.2, 80, 60)));
        assertTrue(VideoSteps.meanVolume(audioOnly, 0.1, 0.8) > -20);
    }
}
