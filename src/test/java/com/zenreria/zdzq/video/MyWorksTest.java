/*
 * Checks the works list from menu to playback. An older file placed in the works folder is listed
 * first. A second file is then announced by posting a SaveEvent on the default EventBus and must
 * be added to the list. Tapping row 0 must play the newer file. The controller is destroyed at the
 * end to close the lifecycle that setup began.
 */
package com.zenreria.zdzq.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zenreria.zdzq.App;
import com.zenreria.zdzq.R;
import com.zenreria.zdzq.activty.ItemVideoActivity;
import com.zenreria.zdzq.activty.MyWorksActivity;
import com.zenreria.zdzq.activty.SimplePlayer;
import com.zenreria.zdzq.databinding.ActivityMyWorksBinding;
import com.zenreria.zdzq.entity.SaveEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MyWorksTest {
    /** 我的作品: lists the saved videos, takes in a new one on SaveEvent, a tap plays it. */
    @Test
    public void listsRefreshesAndPlays() throws Exception {
        File made = VideoSteps.makeTestVideo("work.mp4", 1, 160, 120);
        File dir = new File(App.getContext().getVideoPath());
        File first = new File(dir, "first.mp4");
        Files.copy(made.toPath(), first.toPath());
        // Backdating the first file by a minute makes the second file the newer one, which is the
        // one expected in row 0.
        first.setLastModified(System.currentTimeMillis() - 60_000);

        ItemVideoActivity menu = Robolectric.buildActivity(ItemVideoActivity.class).setup().get();
        menu.findViewById(R.id.item6).performClick();
        VideoSteps.idle();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(MyWorksActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<MyWorksActivity> controller = Robolectric.buildActivity(MyWorksActivity.class, intent).setup();
        MyWorksActivity works = controller.get();
        ActivityMyWorksBinding binding = VideoSteps.binding(works);
        // Only first.mp4 is in the folder at this point, so there is one row.
        assertEquals(1, binding.recyclerWorks.getAdapter().getItemCount());

        File second = new File(dir, "second.mp4");
        Files.copy(made.toPath(), second.toPath());
        // The second file is copied in before it is announced, so the list grows without reopening
        // the screen.
        EventBus.getDefault().post(new SaveEvent(second.getPath()));
        VideoSteps.idle();
        assertEquals(2, binding.recyclerWorks.getAdapter().getItemCount());

        binding.recyclerWorks.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent player = shadowOf(works).getNextStartedActivity();
        assertEquals(SimplePlayer.class.getName(), player.getComponent().getClassName());
        // Row 0 plays second.mp4, so the list puts the newest file first.
        assertEquals(second.getPath(), player.getStringExtra("path"));
        controller.destroy();
    }
}
