/*
 * Checks the speed screen. A 4 s generated video is opened from the menu and 2倍 is picked in the
 * spinner's popup list. The saved output, read from the player intent, must last about 2 s and
 * still hold picture and sound.
 */
package com.zenreria.zdzq.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.zenreria.zdzq.R;
import com.zenreria.zdzq.activty.SimplePlayer;
import com.zenreria.zdzq.activty.funcation.ChangeSpeedActivity;
import com.zenreria.zdzq.databinding.ActivityChangeSpeedBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowListPopupWindow;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ChangeSpeedTest {
    /** 视频变速: 2倍 turns a 4 s video into a 2 s one, sound kept. */
    @Test
    public void doubleSpeedHalvesTheLength() throws Exception {
        File input = VideoSteps.makeTestVideo("speed_in.mp4", 4, 320, 240);
        Intent intent = VideoSteps.pickInMenu(R.id.item3, "speed_in.mp4");
        assertEquals(ChangeSpeedActivity.class.getName(), intent.getComponent().getClassName());

        ChangeSpeedActivity speed = Robolectric.buildActivity(ChangeSpeedActivity.class, intent).setup().get();
        ActivityChangeSpeedBinding binding = VideoSteps.binding(speed);
        VideoSteps.prepare(binding.videoView, input.getPath());
        // The spinner shows its choices in a popup list; the looper is run so the popup exists
        // before it is fetched.
        binding.spinner.performClick();
        VideoSteps.idle();
        // Item 3 of the popup is 2倍, which the text check confirms before saving.
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(3);
        assertEquals("2倍", binding.spinner.getText().toString());
        VideoSteps.save(speed);

        Intent player = VideoSteps.awaitStarted(speed);
        assertEquals(SimplePlayer.class.getName(), player.getComponent().getClassName());
        VideoSteps.Probe probe = VideoSteps.probe(player.getStringExtra("path"));
        // Doubling the speed halves 4 s to 2 s, within 0.2 s.
        assertEquals(2.0, probe.duration, 0.2);
        assertTrue(probe.video && probe.audio);
    }
}
