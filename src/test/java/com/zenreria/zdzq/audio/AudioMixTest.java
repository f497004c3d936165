/*
 * Drives the mix tool from the menu through Robolectric: real sine clips are made with ffmpeg,
 * picked through the shared picker, and the saved result is checked with ffprobe. The second test
 * makes one clip fail to open in the MediaPlayer shadow. It then checks the refusal toasts and,
 * through leave, that every player made since setUp ends released.
 */
package com.zenreria.zdzq.audio;

import static com.zenreria.zdzq.audio.AudioSteps.*;
import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import com.zenreria.zdzq.R;
import com.zenreria.zdzq.activty.ItemRadioActivity;
import com.zenreria.zdzq.activty.funcation.MixActivity;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** 混合: the picked clips are mixed into one mp3, as long as the shortest when that is chosen. */
@RunWith(RobolectricTestRunner.class)
public class AudioMixTest {
    @Test
    public void mixesToTheShortest() {
        setUp();
        // Three clips of 2, 3 and 4 seconds; the shortest sets the expected output length.
        clip("low.mp3", 2, 220, 44100);
        clip("mid.mp3", 3, 440, 44100);
        clip("high.mp3", 4, 880, 44100);
        ItemRadioActivity menu = menu();
        menu.findViewById(R.id.item4).performClick();
        MixActivity mix = next(menu, MixActivity.class);

        mix.findViewById(R.id.ll_music).performClick();
        pick(mix, "low.mp3", "mid.mp3", "high.mp3");
        // With 按最短 chosen, the output should last 2 seconds, within the 0.15 s tolerance below.
        click(mix, "按最短");
        mix.findViewById(R.id.qib_save).performClick();
        saved(mix);

        Map<String, String> probe = probe(output());
        assertEquals("mp3", probe.get("format_name"));
        assertEquals(2, Double.parseDouble(probe.get("duration")), 0.15);
    }

    /**
     * A clip the player cannot open is reported and can't be saved; picking again, deleting a row
     * and leaving keep no player.
     */
    @Test
    public void refusesAnUnreadableClipAndReleasesThePlayersItDrops() throws Exception {
        setUp();
        clip("low.mp3", 2, 220, 44100);
        File broken = clip("broken.mp3", 2, 440, 44100);
        // Robolectric's shadow throws this IOException when a player is given this file's path, as
        // a corrupt file would.
        ShadowMediaPlayer.addException(DataSource.toDataSource(broken.getPath()), new IOException("unreadable"));
        ItemRadioActivity menu = menu();
        menu.findViewById(R.id.item4).performClick();
        MixActivity mix = next(menu, MixActivity.class);

        mix.findViewById(R.id.ll_music).performClick();
        pick(mix, "low.mp3", "broken.mp3");
        assertEquals("音频有误或已被处理过！", latestToast());
        mix.findViewById(R.id.qib_save).performClick();
        // The broken clip leaves nothing usable, so saving is refused with the minimum-length
        // message instead of starting a mix.
        assertEquals("裁剪时长最短1秒钟", latestToast());

        mix.findViewById(R.id.ll_music).performClick();
        pick(mix, "low.mp3");
        ViewGroup rows = mix.findViewById(R.id.ll_music_list);
        // Deleting the second row must leave exactly one row in the list.
        rows.getChildAt(1).findViewById(R.id.qib_delete1).performClick();
        assertEquals(1, rows.getChildCount());
        // Fails if any timer still runs on the main looper or any player made here is not
        // released.
        leave(mix);
    }
}
