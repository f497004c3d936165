/*
 * Tests the compress screen reached from one menu item. A good video must be exported as an H.264
 * MP4 of the same length. A file that is not a video must lead to a dialog carrying the tool's
 * error text, with nothing saved and the screen left open.
 */
package com.zenreria.zdzq.video;

import static com.zenreria.zdzq.HostSteps.findByText;
import static com.zenreria.zdzq.HostSteps.run;
import static com.zenreria.zdzq.video.VideoSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Environment;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.zenreria.zdzq.App;
import com.zenreria.zdzq.R;
import com.zenreria.zdzq.activty.funcation.CompressActivity1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class CompressTest {
    @Test
    public void ritem1ExportsH264Mp4() throws Exception {
        makeColourVideo("big.mp4");
        CompressActivity1 screen = open("big.mp4");
        save(screen); // 导出 with the preselected 超清+
        awaitFinished(screen);
        String out = savedVideo();
        assertTrue(out.endsWith(".mp4"));
        // The codec name comes from running ffprobe on the first video stream, which prints only
        // the bare value.
        assertEquals("h264", run("/usr/bin/ffprobe", "-v", "error", "-select_streams", "v:0",
                "-show_entries", "stream=codec_name", "-of", "default=nw=1:nk=1", out).trim());
        assertEquals(2.0, probe(out).duration, 0.2);
    }

    @Test
    public void brokenInputShowsFailureDialog() throws Exception {
        File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        movies.mkdirs();
        // This gives a file with a video name but no video data inside.
        Files.write(new File(movies, "broken.mp4").toPath(), "not a video".getBytes());
        CompressActivity1 screen = open("broken.mp4");
        save(screen);
        // The loop alternates running the looper with 50 ms sleeps until the newest dialog is a
        // QMUIDialog, giving up after 600 rounds, about 30 s of sleeping.
        for (int i = 0; i < 600 && !(ShadowDialog.getLatestDialog() instanceof QMUIDialog); i++) {
            idle();
            Thread.sleep(50);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof QMUIDialog && dialog.isShowing());
        // findByText looks in the dialog for the input path followed by the error message.
        findByText(dialog.getWindow().getDecorView(), movies + "/broken.mp4: Invalid data found when processing input");
        assertFalse(screen.isFinishing());
        // The works folder must stay empty, so a failed run leaves no file behind.
        assertEquals(0, new File(App.getContext().getVideoPath()).list().length);
    }

    private static CompressActivity1 open(String name) {
        return Robolectric.buildActivity(CompressActivity1.class, pickInMenu(R.id.ritem1, name)).setup().get();
    }
}
