/*
 * Saves one file through the crop tool, untouched, then opens 我的作品 from the menu. It checks that
 * the list holds only that file and that tapping the row starts a player on the saved path.
 */
package com.zenreria.zdzq.audio;

import static com.zenreria.zdzq.audio.AudioSteps.*;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenreria.zdzq.R;
import com.zenreria.zdzq.activty.ItemRadioActivity;
import com.zenreria.zdzq.activty.MyWorksRadioActivity;
import com.zenreria.zdzq.activty.funcation.CropActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** 我的作品: lists what the tools saved; a tap plays it. */
@RunWith(RobolectricTestRunner.class)
public class AudioMyWorksTest {
    @Test
    public void listsAndPlaysTheSavedFiles() {
        setUp();
        clip("song.mp3", 2, 440, 44100);
        ItemRadioActivity menu = menu();
        menu.findViewById(R.id.item1).performClick();
        pick(menu, "song.mp3");
        CropActivity crop = next(menu, CropActivity.class);
        // Saving without moving any handle still writes one file; saved waits for the screen to
        // finish.
        crop.findViewById(R.id.qib_save).performClick();
        saved(crop);
        File saved = output();

        menu.findViewById(R.id.ritem4).performClick();
        MyWorksRadioActivity works = next(menu, MyWorksRadioActivity.class);
        RecyclerView list = works.findViewById(R.id.recycler_works);
        assertEquals(1, list.getAdapter().getItemCount());
        View item = list.findViewHolderForAdapterPosition(0).itemView;
        // Each row's view is itself a TextView showing the file name.
        assertEquals(saved.getName(), ((TextView) item).getText().toString());

        item.performClick();
        // The player the tap created is the newest in PLAYERS, which setUp's create listener
        // fills.
        ShadowMediaPlayer player = PLAYERS.get(PLAYERS.size() - 1);
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        assertEquals(saved.getPath(), pathOf(player.getDataSource()));
    }
}
