/*
 * Checks the doodle screen, running with native graphics. A blue 2 s video with a tone is
 * generated, and a save with nothing drawn must be refused. Then a red stroke is drawn across the
 * middle of the doodle view by touch events. The saved video is probed for length and size, and
 * for the colour at the centre and at a corner.
 */
package com.zenreria.zdzq.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.zenreria.zdzq.R;
import com.zenreria.zdzq.activty.SimplePlayer;
import com.zenreria.zdzq.activty.funcation.GraffitiActivity;
import com.zenreria.zdzq.databinding.ActivityFunGraffitiBinding;
import com.zero.magicshow.widget.GraffitiView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GraffitiTest {
    /** 视频涂鸦: nothing drawn is refused; a red line across a blue video is in the saved video. */
    @Test
    public void drawingIsOverlaid() throws Exception {
        // a name with a space, as files often have
        File input = VideoSteps.makeVideo("doodle in.mp4", "-f", "lavfi", "-i",
                "color=c=blue:size=320x240:rate=25:duration=2", "-f", "lavfi", "-i", "sine=duration=2");
        Intent intent = VideoSteps.pickInMenu(R.id.ritem2, "doodle in.mp4");
        assertEquals(GraffitiActivity.class.getName(), intent.getComponent().getClassName());

        GraffitiActivity doodle = Robolectric.buildActivity(GraffitiActivity.class, intent).setup().get();
        ActivityFunGraffitiBinding binding = VideoSteps.binding(doodle);
        VideoSteps.prepare(binding.videoView, input.getPath());

        VideoSteps.save(doodle);
        VideoSteps.idle();
        assertEquals("未添加涂鸦，无需保存", ShadowToast.getTextOfLatestToast());
        // The refused save starts no activity.
        assertNull(shadowOf(doodle).getNextStartedActivity());

        // Colour row 0 is red; it is chosen before drawing so the stroke takes that colour.
        binding.recyclerGraffiti.findViewHolderForAdapterPosition(0).itemView.performClick(); // red
        GraffitiView view = binding.graffitiView;
        // The stroke runs along the view's vertical middle, from x 2 to width minus 2 in 10-pixel
        // steps, all events sharing one timestamp.
        float y = view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 2, y, 0));
        for (int x = 10; x < view.getWidth(); x += 10) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, view.getWidth() - 2, y, 0));
        VideoSteps.save(doodle);

        Intent player = VideoSteps.awaitStarted(doodle);
        assertEquals(SimplePlayer.class.getName(), player.getComponent().getClassName());
        String out = player.getStringExtra("path");
        VideoSteps.Probe probe = VideoSteps.probe(out);
        assertEquals(2.0, probe.duration, 0.2);
        assertEquals(320, probe.width);
        assertEquals(240, probe.height);
        // At 1 s the centre pixel 160,120 of the 320x240 frame must be on the line: red above 180
        // and blue below 80.
        int[] line = VideoSteps.pixel(out, 1, 160, 120);
        assertTrue("red line: " + line[0] + "," + line[1] + "," + line[2], line[0] > 180 && line[2] < 80);
        // The corner at 10,10 is away from the stroke and must keep the video's blue.
        int[] corner = VideoSteps.pixel(out, 1, 10, 10);
        assertTrue("blue corner: " + corner[0] + "," + corner[2], corner[2] > 180 && corner[0] < 80);
    }
}
