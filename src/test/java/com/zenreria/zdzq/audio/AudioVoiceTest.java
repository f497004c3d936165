/*
 * Opens the voice screen from the menu and taps a clip twice. With no voice chosen, the player
 * gets the clip itself. After the second voice is chosen in the dialog, a converted copy is made
 * in the cache folder and played. Assets reach MediaPlayer as descriptors into the package, so
 * each asset is copied to a file and the descriptor transform maps its start offset to that copy,
 * giving pathOf and ffprobe a real path. waitUntil covers the conversion that runs off the main
 * thread.
 */
package com.zenreria.zdzq.audio;

import static com.zenreria.zdzq.audio.AudioSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.res.AssetFileDescriptor;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenreria.zdzq.App;
import com.zenreria.zdzq.R;
import com.zenreria.zdzq.activty.ItemRadioActivity;
import com.zenreria.zdzq.activty.audio.ShowActivity;
import com.zenreria.zdzq.util.AssetsUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** 变声: the clips of assets/voice/jingxuan play as they are, or converted with the chosen voice. */
@RunWith(RobolectricTestRunner.class)
public class AudioVoiceTest {
    @Test
    public void playsClipsWithTheChosenVoice() throws Exception {
        App app = setUp();
        // The player reads an asset through a descriptor of the package; name it by its offset.
        Map<Long, String> assets = new HashMap<>();
        // Each clip in the folder is copied under files/assets and keyed by its offset in the
        // package, which differs per asset.
        for (String name : app.getAssets().list("voice/jingxuan")) {
            String copy = app.getFilesDir() + "/assets/" + name;
            AssetsUtils.copyFilesFromAssets(app, "voice/jingxuan/" + name, copy);
            AssetFileDescriptor fd = app.getAssets().openFd("voice/jingxuan/" + name);
            assets.put(fd.getStartOffset(), copy);
        }
        // Returns null for a descriptor whose offset is not one of these assets.
        DataSource.setFileDescriptorTransform((fd, offset) -> assets.get(offset));

        ItemRadioActivity menu = menu();
        menu.findViewById(R.id.ritem2).performClick();
        ShowActivity show = next(menu, ShowActivity.class);
        RecyclerView grid = show.findViewById(R.id.list1);
        // The folder has three clips, one per grid item.
        assertEquals(3, grid.getAdapter().getItemCount());

        // Real and looper time pass first, since the screens throttle taps by time.
        idleFor(600);
        tap(grid, "zhongyin");
        ShadowMediaPlayer plain = PLAYERS.get(PLAYERS.size() - 1);
        assertEquals(ShadowMediaPlayer.State.STARTED, plain.getState());
        String original = pathOf(plain.getDataSource());
        // Unconverted playback reads the copy of the asset itself.
        assertTrue(original, original.endsWith("/zhongyin.mp3"));

        show.findViewById(R.id.qtv_change).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView voices = dialog.findViewById(R.id.list1);
        // the chooser opens at its layout's 300dp, not squeezed to its content
        assertEquals(300 * show.getResources().getDisplayMetrics().density, ((View) voices.getParent()).getWidth(), 1);
        // Position 1 is the voice the label below names 萝莉.
        voices.findViewHolderForAdapterPosition(1).itemView.performClick();
        dialog.findViewById(R.id.qtv_dialog_sure).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals("选择声音：萝莉", ((TextView) show.findViewById(R.id.qtv_change)).getText().toString());

        idleFor(600);
        int before = PLAYERS.size();
        tap(grid, "zhongyin");
        // The converted player appears only after ffmpeg finishes off the main thread, so this
        // polls until a new player is started.
        waitUntil(() -> PLAYERS.size() > before
                && PLAYERS.get(PLAYERS.size() - 1).getState() == ShadowMediaPlayer.State.STARTED);
        File converted = new File(pathOf(PLAYERS.get(PLAYERS.size() - 1).getDataSource()));
        // The copy is written straight into the app's cache path.
        assertEquals(new File(app.getCachePath()), converted.getParentFile());
        // 萝莉: asetrate ×1.5 then atempo 0.8, so the copy lasts 1/1.2 of the clip
        assertEquals(seconds(new File(original)) / 1.2, seconds(converted), 0.05);
    }

    /**
     * Finds the first of the grid's attached child views whose title equals the name, taps it and
     * runs the looper; an item not laid out is not found and fails the test.
     */
    private static void tap(RecyclerView grid, String name) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            View item = grid.getChildAt(i);
            if (name.contentEquals(((TextView) item.findViewById(R.id.title)).getText())) {
                item.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no " + name);
    }
}
