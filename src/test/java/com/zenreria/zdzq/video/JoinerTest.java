/*
 * Tests the join screen, which takes two videos picked together from the menu and a range on each.
 * The good case checks the output length, the sound, and that the output takes the taller 240x320
 * size. It also checks that only the joined file is left in the works folder. The failure case
 * adds metadata to one input only. It then checks for the failure toast, that the latest dialog is
 * no longer showing, and that the screen stays open.
 */
package com.zenreria.zdzq.video;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.zenreria.zdzq.App;
import com.zenreria.zdzq.R;
import com.zenreria.zdzq.activty.SimplePlayer;
import com.zenreria.zdzq.activty.video.JoinerActivity;
import com.zenreria.zdzq.databinding.ActivityFunJoinerBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class JoinerTest {
    /** 视频拼接: 0-2 s of a 320x240 video and 1-3 s of a 240x320 one make one 4 s 240x320 video. */
    @Test
    public void joinsBothRangesAtTheTallerSize() throws Exception {
        File a = VideoSteps.makeTestVideo("join_a.mp4", 3, 320, 240);
        File b = VideoSteps.makeTestVideo("join_b.mp4", 4, 240, 320);
        // Both inputs get metadata here. The failure test below adds it only to the first, which
        // is what leaves the second's size unreadable.
        VideoSteps.addMetadata(a.getPath());
        VideoSteps.addMetadata(b.getPath());
        Intent intent = VideoSteps.pickInMenu(R.id.item2, "join_a.mp4", "join_b.mp4");
        assertEquals(JoinerActivity.class.getName(), intent.getComponent().getClassName());

        JoinerActivity joiner = Robolectric.buildActivity(JoinerActivity.class, intent).setup().get();
        ActivityFunJoinerBinding binding = VideoSteps.binding(joiner);
        VideoSteps.prepare(binding.videoView1, a.getPath());
        VideoSteps.prepare(binding.videoView2, b.getPath());
        // Ranges are in milliseconds: 0-2000 of the first and 1000-3000 of the second give two 2 s
        // pieces, 4 s in all.
        binding.sbRangeTime1.setProgress(0, 2000);
        binding.sbRangeTime2.setProgress(1000, 3000);
        VideoSteps.save(joiner);

        Intent player = VideoSteps.awaitStarted(joiner);
        assertEquals(SimplePlayer.class.getName(), player.getComponent().getClassName());
        String out = player.getStringExtra("path");
        VideoSteps.Probe probe = VideoSteps.probe(out);
        assertEquals(4.0, probe.duration, 0.3);
        // The output takes the portrait input's 240x320 size.
        assertEquals(240, probe.width);
        assertEquals(320, probe.height);
        assertTrue(probe.audio);
        // the two cuts are gone: only the joined video is left in the works folder
        assertArrayEquals(new String[]{new File(out).getName()}, new File(App.getContext().getVideoPath()).list());
    }

    /** A video whose size can't be read ends the save as a failure, and the screen stays usable. */
    @Test
    public void unreadableSizeIsAFailure() throws Exception {
        File a = VideoSteps.makeTestVideo("join_a.mp4", 3, 320, 240);
        VideoSteps.makeTestVideo("join_b.mp4", 4, 240, 320);
        VideoSteps.addMetadata(a.getPath());
        Intent intent = VideoSteps.pickInMenu(R.id.item2, "join_a.mp4", "join_b.mp4");
        JoinerActivity joiner = Robolectric.buildActivity(JoinerActivity.class, intent).setup().get();
        // The toast count is noted first so the loop can tell when a new toast appears.
        int toasts = ShadowToast.shownToastCount();
        VideoSteps.save(joiner);
        // Runs the looper and sleeps 50 ms in turns until a new toast shows, stopping after 100
        // rounds, about 5 s.
        for (int i = 0; i < 100 && ShadowToast.shownToastCount() == toasts; i++) {
            VideoSteps.idle();
            Thread.sleep(50);
        }
        assertEquals("处理失败，可能格式不支持或已处理过！", ShadowToast.getTextOfLatestToast());
        // The latest dialog must no longer be showing once the failure is reported.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(joiner.isFinishing());
    }
}
