/*
 * Checks the effects screen. Its reverse button must start the reverse screen with the same video
 * path. Choosing the second effect and saving must give a video whose colours are inverted, judged
 * by comparing one spot before and after.
 */
package com.zenreria.zdzq.video;

import static com.zenreria.zdzq.video.VideoSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.zenreria.zdzq.R;
import com.zenreria.zdzq.activty.SimplePlayer;
import com.zenreria.zdzq.activty.funcation.EffectsActivity;
import com.zenreria.zdzq.activty.funcation.InvertedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EffectsTest {
    @Test
    public void ritem4OffersReverseAndSavesInvertedVideo() throws Exception {
        String in = makeColourVideo("effect.mp4").getPath();
        EffectsActivity screen = Robolectric.buildActivity(EffectsActivity.class,
                pickInMenu(R.id.ritem4, "effect.mp4")).setup().get();
        screen.findViewById(R.id.btn_inverted).performClick();
        Intent reverse = shadowOf(screen).getNextStartedActivity();
        assertEquals(InvertedActivity.class.getName(), reverse.getComponent().getClassName());
        // The reverse screen gets the input path under the videoPath extra.
        assertEquals(in, reverse.getStringExtra("videoPath"));

        RecyclerView effects = screen.findViewById(R.id.recycler_filter);
        effects.findViewHolderForAdapterPosition(1).itemView.performClick(); // 反色
        save(screen);
        awaitFinished(screen);
        // The reverse intent was already taken from the queue above, so the one read after saving
        // is the player.
        assertEquals(SimplePlayer.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        String out = savedVideo();
        assertTrue(probe(out).video);
        int[] before = pixel(in, 0.5, 80, 60);
        int[] after = pixel(out, 0.5, 80, 60);
        for (int i = 0; i < 3; i++) {
            // Inversion maps each channel c to 255 minus c. With a tolerance of 12, a red of 200
            // before must come out between 43 and 67.
            assertEquals(255 - before[i], after[i], 12);
        }
    }
}
