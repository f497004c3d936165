/*
 * Tests the trim-and-crop screen end to end. A generated video is opened through the menu, the
 * range bar and crop choice are set or left alone, and the saved output is probed for length, size
 * and sound. Both tests read the output path from the player intent that saving starts. The first
 * test then opens the works list to find the new file there.
 */
package com.zenreria.zdzq.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.zenreria.zdzq.R;
import com.zenreria.zdzq.activty.MyWorksActivity;
import com.zenreria.zdzq.activty.SimplePlayer;
import com.zenreria.zdzq.activty.funcation.CcActivity;
import com.zenreria.zdzq.adapter.LocalVideoAdapter;
import com.zenreria.zdzq.databinding.ActivityFunCcBinding;
import com.zenreria.zdzq.databinding.ActivityMyWorksBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CcTest {
    /** 时长剪辑: seconds 1..3 of a 4 s 320x180 video, cropped 1:1, give a 2 s 180x180 video. */
    @Test
    public void trimsAndCrops() throws Exception {
        File input = VideoSteps.makeTestVideo("cc_in.mp4", 4, 320, 180);
        Intent intent = VideoSteps.pickInMenu(R.id.item1, "cc_in.mp4");
        // The menu item must lead to the trim screen, so the intent is checked before the activity
        // is built from it.
        assertEquals(CcActivity.class.getName(), intent.getComponent().getClassName());

        CcActivity cc = Robolectric.buildActivity(CcActivity.class, intent).setup().get();
        ActivityFunCcBinding binding = VideoSteps.binding(cc);
        // The preview is given the input file before the range bar and crop are touched.
        VideoSteps.prepare(binding.videoView, input.getPath());
        // Progress is in milliseconds: 1000 to 3000 keeps 2 s of the 4 s input, which the 2.0
        // duration check below expects.
        binding.videoSeekBar.setLeftProgress(1000);
        binding.videoSeekBar.setRightProgress(3000);
        // Crop choice at position 1 is the square one. From a 320x180 frame it keeps the full 180
        // height and a 180-wide slice.
        binding.recyclerCrop.findViewHolderForAdapterPosition(1).itemView.performClick(); // 1:1
        VideoSteps.save(cc);

        Intent player = VideoSteps.awaitStarted(cc);
        assertEquals(SimplePlayer.class.getName(), player.getComponent().getClassName());
        String out = player.getStringExtra("path");
        VideoSteps.Probe probe = VideoSteps.probe(out);
        assertEquals(2.0, probe.duration, 0.2);
        assertEquals(180, probe.width);
        assertEquals(180, probe.height);
        assertTrue(probe.audio);
        // After a successful save the trim screen finishes itself.
        assertTrue(cc.isFinishing());

        // 我的作品 lists the saved video
        MyWorksActivity works = Robolectric.buildActivity(MyWorksActivity.class).setup().get();
        ActivityMyWorksBinding listed = VideoSteps.binding(works);
        // The works adapter holds paths, and the new output's path must be among them.
        assertTrue(((LocalVideoAdapter) listed.recyclerWorks.getAdapter()).getData().contains(out));
    }

    /** Range bar and crop window left as they open: the whole video comes out, at its size. */
    @Test
    public void untouchedKeepsTheWholeVideo() throws Exception {
        File input = VideoSteps.makeTestVideo("cc_all.mp4", 3, 320, 180);
        CcActivity cc = Robolectric.buildActivity(CcActivity.class, VideoSteps.pickInMenu(R.id.item1, "cc_all.mp4"))
                .setup().get();
        ActivityFunCcBinding binding = VideoSteps.binding(cc);
        VideoSteps.prepare(binding.videoView, input.getPath());
        // Saving with nothing touched must keep the whole 3 s and the 320x180 size.
        VideoSteps.save(cc);

        VideoSteps.Probe probe = VideoSteps.probe(VideoSteps.awaitStarted(cc).getStringExtra("path"));
        assertEquals(3.0, probe.duration, 0.2);
        assertEquals(320, probe.width);
        assertEquals(180, probe.height);
    }
}
