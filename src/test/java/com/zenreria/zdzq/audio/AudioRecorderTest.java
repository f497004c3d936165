package com.zenreria.zdzq.audio;

import static com.zenreria.zdzq.HostSteps.run;
import static com.zenreria.zdzq.audio.AudioSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.zenreria.zdzq.R;
import com.zenreria.zdzq.activty.ItemRadioActivity;
import com.zenreria.zdzq.activty.funcation.AudioRecorderActivity;
import com.zenreria.zdzq.entity.RecordingItem;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 录音: start shows stop and cancel; cancel deletes the file; stop keeps it and save returns it. */
@RunWith(RobolectricTestRunner.class)
public class AudioRecorderTest {
    @Test
    public void recordsCancelsAndReturnsTheRecording() throws Exception {
        setUp();
        ItemRadioActivity menu = menu();
        menu.findViewById(R.id.ritem3).performClick();
        AudioRecorderActivity recorder = next(menu, AudioRecorderActivity.class);
        View start = recorder.findViewById(R.id.start);
        View stop = recorder.findViewById(R.id.stop);
        View cancel = recorder.findViewById(R.id.cancel);

        recorder.findViewById(R.id.qibsave).performClick();
        assertEquals("还没有录音哦！！！", latestToast());
        assertFalse(recorder.isFinishing());

        start.performClick();
        assertEquals(View.GONE, start.getVisibility());
        assertEquals(View.VISIBLE, stop.getVisibility());
        assertEquals(View.VISIBLE, cancel.getVisibility());
        File first = microphone(recorder);
        cancel.performClick();
        assertFalse(first.exists());
        assertEquals(View.VISIBLE, start.getVisibility());
        assertEquals(View.GONE, stop.getVisibility());

        start.performClick();
        File second = microphone(recorder);
        stop.performClick();
        assertEquals(View.VISIBLE, start.getVisibility());
        assertEquals(View.GONE, cancel.getVisibility());
        recorder.findViewById(R.id.qibsave).performClick();

        assertTrue(recorder.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(recorder).getResultCode());
        RecordingItem item = shadowOf(recorder).getResultIntent().getParcelableExtra("RECORD");
        assertEquals(second.getPath(), item.getPath());
        assertEquals("00:02", item.getDuration());
    }

    /** MediaRecorder writes nothing here: write the file the screen records into (AAC in MP4). */
    private static File microphone(AudioRecorderActivity recorder) throws Exception {
        Field field = AudioRecorderActivity.class.getDeclaredField("recordingFile");
        field.setAccessible(true);
        File file = (File) field.get(recorder);
        run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "sine=frequency=440:duration=2",
                "-c:a", "aac", "-f", "mp4", file.getPath());
        return file;
    }
}
