package com.zenreria.zdzq.audio;

import static com.zenreria.zdzq.audio.AudioSteps.*;
import static org.junit.Assert.assertEquals;

import com.zenreria.zdzq.R;
import com.zenreria.zdzq.activty.ItemRadioActivity;
import com.zenreria.zdzq.activty.funcation.MixActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 混合: the picked clips are mixed into one mp3, as long as the shortest when that is chosen. */
@RunWith(RobolectricTestRunner.class)
public class AudioMixTest {
    @Test
    public void mixesToTheShortest() {
        setUp();
        clip("low.mp3", 2, 220, 44100);
        clip("mid.mp3", 3, 440, 44100);
        clip("high.mp3", 4, 880, 44100);
        ItemRadioActivity menu = menu();
        menu.findViewById(R.id.item4).performClick();
        MixActivity mix = next(menu, MixActivity.class);

        mix.findViewById(R.id.ll_music).performClick();
        pick(mix, "low.mp3", "mid.mp3", "high.mp3");
        click(mix, "按最短");
        mix.findViewById(R.id.qib_save).performClick();
        saved(mix);

        Map<String, String> probe = probe(output());
        assertEquals("mp3", probe.get("format_name"));
        assertEquals(2, Double.parseDouble(probe.get("duration")), 0.15);
    }
}
