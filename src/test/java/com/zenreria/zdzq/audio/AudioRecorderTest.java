/*
 * Tests the recorder screen reached from the menu: the visibility of start, stop and cancel
 * through a record-cancel-record-stop cycle, and the recording handed back on save. Robolectric's
 * MediaRecorder writes no audio, so microphone reads the screen's private recordingFile and writes
 * a 2-second AAC clip there with ffmpeg. The second test swaps in the FailingRecorder shadow,
 * whose static flags make start or stop throw and whose counter tracks release calls.
 */
package com.zenreria.zdzq.audio;

import static com.zenreria.zdzq.HostSteps.run;
import static com.zenreria.zdzq.audio.AudioSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaRecorder;
import android.view.View;
import android.widget.TextView;

import com.zenreria.zdzq.R;
import com.zenreria.zdzq.activty.ItemRadioActivity;
import com.zenreria.zdzq.activty.funcation.AudioRecorderActivity;
import com.zenreria.zdzq.entity.RecordingItem;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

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

        // Before any recording, save shows a toast and the screen stays open.
        recorder.findViewById(R.id.qibsave).performClick();
        assertEquals("还没有录音哦！！！", latestToast());
        assertFalse(recorder.isFinishing());
        // earlier recordings in the folder: the one saved is the one just made
        File dir = new File(recorder.getExternalFilesDir(null), "ringtones");
        dir.mkdirs();
        for (String name : new String[]{"a.mp3", "m.mp3", "z.mp3", "zz.mp3"}) {
            File old = new File(dir, name);
            run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "sine=duration=1", old.getPath());
            // Backdated by one hour (3,600,000 ms), so these files are older than the new
            // recording however their names sort.
            assertTrue(old.setLastModified(System.currentTimeMillis() - 3_600_000));
        }

        start.performClick();
        // start stays, to pause and resume
        assertEquals(View.VISIBLE, start.getVisibility());
        assertEquals(View.VISIBLE, stop.getVisibility());
        assertEquals(View.VISIBLE, cancel.getVisibility());
        // Must run while recording, after start set the file and before an end button is pressed.
        File first = microphone(recorder);
        cancel.performClick();
        // Cancel deletes the file the screen was recording into.
        assertFalse(first.exists());
        assertEquals(View.VISIBLE, start.getVisibility());
        assertEquals(View.GONE, stop.getVisibility());

        start.performClick();
        File second = microphone(recorder);
        stop.performClick();
        assertEquals(View.VISIBLE, start.getVisibility());
        assertEquals(View.GONE, cancel.getVisibility());
        // Stop kept the second file, so save finishes the screen with it as the result.
        recorder.findViewById(R.id.qibsave).performClick();

        assertTrue(recorder.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(recorder).getResultCode());
        RecordingItem item = shadowOf(recorder).getResultIntent().getParcelableExtra("RECORD");
        assertEquals(second.getPath(), item.getPath());
        // The duration text comes from the 2-second clip microphone wrote, so any other length
        // means a different file was read.
        assertEquals("00:02", item.getDuration());
    }

    /**
     * A recorder whose start or stop fails, as with a busy microphone or a stop right after start:
     * the recorder is released, the screen is ready to record again, nothing is kept.
     */
    @Test
    @Config(shadows = FailingRecorder.class)
    public void failedStartAndStopLeaveNothingHeld() throws Exception {
        setUp();
        ItemRadioActivity menu = menu();
        menu.findViewById(R.id.ritem3).performClick();
        AudioRecorderActivity recorder = next(menu, AudioRecorderActivity.class);
        View start = recorder.findViewById(R.id.start);
        View stop = recorder.findViewById(R.id.stop);
        View cancel = recorder.findViewById(R.id.cancel);

        // The flags and counter are static, so they are reset before this test counts releases.
        FailingRecorder.released = 0;
        FailingRecorder.startFails = true;
        start.performClick();
        // The toast carries the message of the exception start threw.
        assertEquals("录音失败: microphone busy", latestToast());
        assertEquals(1, FailingRecorder.released);
        assertEquals(View.GONE, stop.getVisibility());
        assertEquals(View.GONE, cancel.getVisibility());

        FailingRecorder.startFails = false;
        FailingRecorder.stopFails = true;
        // The same failing stop is tried once through stop and once through cancel.
        for (View end : new View[]{stop, cancel}) {
            // Release count before this round; each round must add exactly one.
            int released = FailingRecorder.released;
            start.performClick();
            File file = microphone(recorder);
            end.performClick();
            assertEquals(released + 1, FailingRecorder.released);
            assertFalse(file.exists());
            assertEquals(View.GONE, end.getVisibility());
            // Two seconds on both clocks: a timer left running would have moved the display off
            // 00:00.
            idleFor(2000);
            assertEquals("00:00", ((TextView) recorder.findViewById(R.id.tv2)).getText().toString());
        }
        // No file survived either failure, so save is refused as when nothing was recorded.
        recorder.findViewById(R.id.qibsave).performClick();
        assertEquals("还没有录音哦！！！", latestToast());
    }

    /**
     * Replaces Robolectric's MediaRecorder shadow: start and stop throw while their flag is set,
     * and release counts its calls before the normal release.
     */
    @Implements(MediaRecorder.class)
    public static class FailingRecorder extends ShadowMediaRecorder {
        /**
         * When set, start throws IllegalStateException before the shadow's own start.
         */
        static boolean startFails;
        /**
         * When set, stop throws before the shadow's own stop.
         */
        static boolean stopFails;
        /**
         * Incremented on each release, after a failure or not.
         */
        static int released;

        @Implementation
        @Override
        protected void start() {
            if (startFails) {
                throw new IllegalStateException("microphone busy");
            }
            super.start();
        }

        @Implementation
        @Override
        protected void stop() {
            if (stopFails) {
                throw new RuntimeException("stop failed");
            }
            super.stop();
        }

        @Implementation
        @Override
        protected void release() {
            released++;
            super.release();
        }
    }

    /** MediaRecorder writes nothing here: write the file the screen records into (AAC in MP4). */
    private static File microphone(AudioRecorderActivity recorder) throws Exception {
        // Reflection reads the private field, which start must already have set; a null there
        // would fail on getPath below.
        Field field = AudioRecorderActivity.class.getDeclaredField("recordingFile");
        field.setAccessible(true);
        File file = (File) field.get(recorder);
        // A 2-second 440 Hz sine encoded as AAC in an MP4 container, overwriting whatever is at
        // that path (-y).
        run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "sine=frequency=440:duration=2",
                "-c:a", "aac", "-f", "mp4", file.getPath());
        return file;
    }
}
