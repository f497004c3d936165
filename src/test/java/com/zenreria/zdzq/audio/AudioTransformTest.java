/*
 * Picks one mp3 and runs the convert/compress screen once per grid target, each time on a fresh
 * screen built from the same start intent. For each target it checks, with ffprobe, the format,
 * codec and 2-second length of the single saved file. The three compression targets must also give
 * strictly smaller files in grid order. The second test leaves while playing, asserting players
 * released and no timer ticking.
 */
package com.zenreria.zdzq.audio;

import static com.zenreria.zdzq.audio.AudioSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.zenreria.zdzq.R;
import com.zenreria.zdzq.activty.ItemRadioActivity;
import com.zenreria.zdzq.activty.audio.TransformActivity;

import java.io.File;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 格式转换 / 压缩: each target gives a file of its format; mp3 to plain MP3 is refused. */
@RunWith(RobolectricTestRunner.class)
public class AudioTransformTest {
    /** Targets 1..8 of the grid (0 is MP3): ffprobe's format and codec. */
    private static final String[][] TARGETS = {
            {"aac", "aac"}, {"flac", "flac"}, {"wav", "pcm_s16le"}, {"ogg", "vorbis"},
            {"mov,mp4,m4a,3gp,3g2,mj2", "aac"}, {"mp3", "mp3"}, {"mp3", "mp3"}, {"mp3", "mp3"}};

    @Test
    public void convertsToEachTarget() {
        setUp();
        clip("tune.mp3", 2, 440, 44100);
        ItemRadioActivity menu = menu();
        menu.findViewById(R.id.ritem1).performClick();
        pick(menu, "tune.mp3");
        // Kept so that every target starts from a new screen with the same picked clip.
        Intent intent = started(menu);

        // Target 0, MP3, is selected at first, so converting an mp3 is refused.
        TransformActivity same = open(TransformActivity.class, intent);
        same.findViewById(R.id.qib_save).performClick();
        assertEquals("未改变格式，无需转换", latestToast());
        assertTrue(outputs().isEmpty());

        // Starts at Long.MAX_VALUE so the first compression level always passes the size check.
        long lastSize = Long.MAX_VALUE;
        for (int i = 1; i <= TARGETS.length; i++) {
            TransformActivity transform = open(TransformActivity.class, intent);
            RecyclerView grid = transform.findViewById(R.id.recycler_transform);
            // Grid position i pairs with TARGETS[i - 1], since position 0 is the MP3 target
            // skipped here.
            grid.findViewHolderForAdapterPosition(i).itemView.performClick();
            transform.findViewById(R.id.qib_save).performClick();
            saved(transform);

            File out = output();
            Map<String, String> probe = probe(out);
            assertEquals(out.getName(), TARGETS[i - 1][0], probe.get("format_name"));
            assertEquals(out.getName(), TARGETS[i - 1][1], probe.get("codec_name"));
            assertEquals(out.getName(), 2, Double.parseDouble(probe.get("duration")), 0.15);
            // Positions 6, 7 and 8 are the compression levels.
            if (i >= 6) {
                // 低, 中, 高压缩: each level makes a smaller file
                assertTrue(out.getName(), out.length() < lastSize);
                lastSize = out.length();
            }
            // Removed so output() sees exactly one file on the next round.
            out.delete();
        }
    }

    @Test
    public void leavingWhilePlayingStopsTheTimerAndReleasesThePlayer() throws Exception {
        setUp();
        clip("tune.mp3", 2, 440, 44100);
        ItemRadioActivity menu = menu();
        menu.findViewById(R.id.ritem1).performClick();
        pick(menu, "tune.mp3");
        TransformActivity transform = next(menu, TransformActivity.class);
        transform.findViewById(R.id.qib_play).performClick();
        leave(transform);
    }
}
