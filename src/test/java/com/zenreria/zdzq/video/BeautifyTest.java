/*
 * Checks two colour looks of the beautify screen by comparing one pixel of the source video with
 * the same pixel of the saved result. Each test builds a colour video, opens the screen through a
 * menu item, saves, calls awaitFinished and reads savedVideo. The two menu items put the screen in
 * different modes, which shows in the title.
 */
package com.zenreria.zdzq.video;

import static com.zenreria.zdzq.video.VideoSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zenreria.zdzq.R;
import com.zenreria.zdzq.activty.funcation.BeautifyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BeautifyTest {
    @Test
    public void item4BrightensInMode1() throws Exception {
        // The source pixel at half a second, x 80, y 60, is read before the screen opens, so both
        // reads use the same spot.
        int[] in = pixel(makeColourVideo("look1.mp4").getPath(), 0.5, 80, 60);
        BeautifyActivity screen = open(R.id.item4, "look1.mp4");
        assertEquals("视频调色", title(screen));
        save(screen); // the first look, 美白, is chosen from the start
        awaitFinished(screen);
        String out = savedVideo();
        assertTrue(probe(out).video);
        int[] px = pixel(out, 0.5, 80, 60);
        // Brightening is checked as a rise of more than 30 in the sum of red, green and blue at
        // that spot: a sum of 300 before needs more than 330 after.
        assertTrue(px[0] + px[1] + px[2] > in[0] + in[1] + in[2] + 30);
    }

    @Test
    public void ritem3MakesVividInMode2() throws Exception {
        int[] in = pixel(makeColourVideo("look2.mp4").getPath(), 0.5, 80, 60);
        BeautifyActivity screen = open(R.id.ritem3, "look2.mp4");
        assertEquals("视频美化", title(screen));
        RecyclerView looks = screen.findViewById(R.id.recycler_filter);
        looks.findViewHolderForAdapterPosition(2).itemView.performClick(); // 鲜艳
        save(screen);
        awaitFinished(screen);
        String out = savedVideo();
        assertTrue(probe(out).video);
        int[] px = pixel(out, 0.5, 80, 60);
        // Vividness is checked as a wider gap between blue and red: with a gap of 50 before, the
        // gap after must exceed 60.
        assertTrue(px[2] - px[0] > (in[2] - in[0]) * 1.2);
    }

    private static BeautifyActivity open(int button, String name) {
        // pickInMenu gives the intent for the chosen menu item and file, and setup takes the
        // activity through its start-up lifecycle.
        return Robolectric.buildActivity(BeautifyActivity.class, pickInMenu(button, name)).setup().get();
    }

    private static String title(BeautifyActivity screen) {
        return ((QMUITopBarLayout) screen.findViewById(R.id.topBar)).getTopBar().getTitle().toString();
    }
}
