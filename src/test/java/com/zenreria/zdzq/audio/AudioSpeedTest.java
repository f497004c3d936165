/*
 * Opens the speed screen on a picked 4-second clip and checks that saving with nothing changed is
 * refused and writes nothing. It then changes speed and tone and checks the saved mp3's length
 * with ffprobe. The second test starts playback and leaves, which asserts the looper is idle and
 * every player released.
 */
package com.zenreria.zdzq.audio;

import static com.zenreria.zdzq.audio.AudioSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenreria.zdzq.R;
import com.zenreria.zdzq.activty.ItemRadioActivity;
import com.zenreria.zdzq.activty.funcation.SpeedActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 变速: speed and tone change the clip; nothing changed is refused. */
@RunWith(RobolectricTestRunner.class)
public class AudioSpeedTest {
    @Test
    public void changesSpeedAndTone() {
        setUp();
        clip("voice.mp3", 4, 440, 48000);
        ItemRadioActivity menu = menu();
        menu.findViewById(R.id.item3).performClick();
        pick(menu, "voice.mp3");
        SpeedActivity speed = next(menu, SpeedActivity.class);

        // Speed and tone are still at their starting values, so save is refused.
        speed.findViewById(R.id.qib_save).performClick();
        assertEquals("未改变，无需保存", latestToast());
        assertTrue(outputs().isEmpty());

        // speed 0.5, 0.75, 1.5, 2.0 and back to 1.5; tone +3 and back to +2
        for (int i = 0; i < 4; i++) {
            speed.findViewById(R.id.qib_add_speed).performClick();
        }
        speed.findViewById(R.id.qib_reduce_speed).performClick();
        for (int i = 0; i < 3; i++) {
            speed.findViewById(R.id.qib_add_tone).performClick();
        }
        speed.findViewById(R.id.qib_reduce_tone).performClick();
        speed.findViewById(R.id.qib_save).performClick();
        saved(speed);

        Map<String, String> probe = probe(output());
        assertEquals("mp3", probe.get("format_name"));
        // At speed 1.5 the 4-second clip should last 4 / 1.5 ≈ 2.67 seconds; the tone change must
        // not alter the length.
        assertEquals(4 / 1.5, Double.parseDouble(probe.get("duration")), 0.15);
    }

    @Test
    public void leavingWhilePlayingStopsTheTimerAndReleasesThePlayer() throws Exception {
        setUp();
        clip("voice.mp3", 4, 440, 48000);
        ItemRadioActivity menu = menu();
        menu.findViewById(R.id.item3).performClick();
        pick(menu, "voice.mp3");
        SpeedActivity speed = next(menu, SpeedActivity.class);
        // Playing starts the player and its timer before leaving.
        speed.findViewById(R.id.qib_play).performClick();
        leave(speed);
    }
}
