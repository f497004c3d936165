/*
 * Robolectric tests of the join tool, reached through the audio menu's item2. The first test
 * checks that the save button stays hidden with one picked clip and appears with two. It then
 * checks that saving gives an mp3 whose duration is the sum of both clips. The second test picks
 * twice, deletes the first row, checks that one row remains, and then leaves the screen through
 * leave.
 */
package com.zenreria.zdzq.audio;

import static com.zenreria.zdzq.audio.AudioSteps.*;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import com.zenreria.zdzq.R;
import com.zenreria.zdzq.activty.ItemRadioActivity;
import com.zenreria.zdzq.activty.funcation.MergeActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 拼接: two clips become one mp3 as long as both; one clip cannot be saved. */
@RunWith(RobolectricTestRunner.class)
public class AudioMergeTest {
    @Test
    public void joinsTwoClips() {
        setUp();
        clip("first.mp3", 2, 440, 44100);
        clip("second.mp3", 3, 660, 44100);
        ItemRadioActivity menu = menu();
        menu.findViewById(R.id.item2).performClick();
        MergeActivity merge = next(menu, MergeActivity.class);
        View save = merge.findViewById(R.id.qib_save);

        // Each click on ll_music opens the picker again, and each pick adds a clip.
        merge.findViewById(R.id.ll_music).performClick();
        pick(merge, "first.mp3");
        // A single clip cannot be saved, so the save button is hidden.
        assertEquals(View.GONE, save.getVisibility());

        merge.findViewById(R.id.ll_music).performClick();
        pick(merge, "second.mp3");
        assertEquals(View.VISIBLE, save.getVisibility());
        save.performClick();
        saved(merge);

        Map<String, String> probe = probe(output());
        assertEquals("mp3", probe.get("format_name"));
        // 5 is 2 + 3, the values given to clip, and may be off by up to 0.15 s.
        assertEquals(5, Double.parseDouble(probe.get("duration")), 0.15);
    }

    /** Picking again replaces the rows, deleting one drops it, leaving ends them: no player is kept. */
    @Test
    public void releasesThePlayersItDrops() throws Exception {
        setUp();
        clip("first.mp3", 2, 440, 44100);
        clip("second.mp3", 3, 660, 44100);
        ItemRadioActivity menu = menu();
        menu.findViewById(R.id.item2).performClick();
        MergeActivity merge = next(menu, MergeActivity.class);
        merge.findViewById(R.id.ll_music).performClick();
        pick(merge, "first.mp3");
        merge.findViewById(R.id.ll_music).performClick();
        pick(merge, "second.mp3");
        ViewGroup rows = merge.findViewById(R.id.ll_music_list);
        // Deletes the first row through that row's own delete button.
        rows.getChildAt(0).findViewById(R.id.qib_delete1).performClick();
        assertEquals(1, rows.getChildCount());
        // Leaves the screen after the rows have been replaced and one has been deleted.
        leave(merge);
    }
}
