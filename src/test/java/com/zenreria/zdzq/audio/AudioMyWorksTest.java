package com.zenreria.zdzq.audio;

import static com.zenreria.zdzq.audio.AudioSteps.*;
import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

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
        crop.findViewById(R.id.qib_save).performClick();
        saved(crop);
        File saved = output();

        menu.findViewById(R.id.ritem4).performClick();
        MyWorksRadioActivity works = next(menu, MyWorksRadioActivity.class);
        ListView list = (ListView) ((ViewGroup) works.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1, list.getCount());
        assertEquals(saved.getName(), ((TextView) list.getChildAt(0)).getText().toString());

        list.performItemClick(list.getChildAt(0), 0, 0);
        ShadowMediaPlayer player = PLAYERS.get(PLAYERS.size() - 1);
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        assertEquals(saved.getPath(), pathOf(player.getDataSource()));
    }
}
