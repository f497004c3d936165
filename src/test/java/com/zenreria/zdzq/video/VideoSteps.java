/*
 * Helpers for Robolectric tests of the video tools that make real media with the host's ffmpeg and
 * check results with ffprobe and ffmpeg. A test first writes input videos into the shared Movies
 * folder with makeVideo or its wrappers. pickInMenu then opens the video menu and picks files to
 * get the tool's Intent. prepare or addMetadata give the views the files' real sizes, and save
 * starts the work. awaitStarted or awaitFinished poll the main looper while ffmpeg runs on another
 * thread. probe, pixel, meanVolume and savedVideo then inspect the output.
 */
package com.zenreria.zdzq.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.zenreria.zdzq.HostSteps.pick;
import static com.zenreria.zdzq.HostSteps.run;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.VideoView;

import com.zenreria.zdzq.App;
import com.zenreria.zdzq.R;
import com.zenreria.zdzq.activty.ItemVideoActivity;
import com.zenreria.zdzq.ad.AdActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Shared steps of the video tool tests: test videos, the menu and picker, ffprobe. */
final class VideoSteps {
    private VideoSteps() {
    }

    /** What ffprobe reads from a file. */
    static final class Probe {
        /**
         * Seconds from the format section; like the other fields it stays 0 or false when ffprobe
         * prints no such entry.
         */
        double duration;
        int width;
        int height;
        /**
         * True once any stream has this codec_type; the |= in probe keeps a later stream from
         * clearing it.
         */
        boolean video;
        boolean audio;
    }

    /** Makes Movies/name with ffmpeg from the given input arguments (lavfi sources). */
    static File makeVideo(String name, String... inputArgs) throws Exception {
        // Movies is one of the shared folders the picker screen lists, so files made here can be
        // picked; mkdirs' result is ignored because the folder may already exist.
        File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        movies.mkdirs();
        File out = new File(movies, name);
        // -y lets a test overwrite a file of the same name, and -v error limits ffmpeg's messages
        // to errors.
        List<String> cmd = new ArrayList<>(Arrays.asList("/usr/bin/ffmpeg", "-v", "error", "-y"));
        cmd.addAll(Arrays.asList(inputArgs));
        // Output is H.264 in yuv420p with AAC sound, and -shortest ends it with the shortest
        // input.
        cmd.addAll(Arrays.asList("-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac", "-shortest",
                out.getAbsolutePath()));
        run(cmd.toArray(new String[0]));
        // The path is the failure message; an empty or missing file has length 0.
        assertTrue(out.getAbsolutePath(), out.length() > 0);
        return out;
    }

    /** Test pattern with a tone: seconds long, w x h. */
    static File makeTestVideo(String name, int seconds, int w, int h) throws Exception {
        // For example ("a.mp4", 3, 320, 240) gives testsrc=size=320x240:rate=25:duration=3 and a 3
        // s 440 Hz sine.
        return makeVideo(name, "-f", "lavfi", "-i", "testsrc=size=" + w + "x" + h + ":rate=25:duration=" + seconds,
                "-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds);
    }

    /** 2 s of one colour (RGB 48, 96, 160) at 160x120 with a tone. */
    static File makeColourVideo(String name) throws Exception {
        return makeVideo(name, "-f", "lavfi", "-i", "color=c=0x3060A0:s=160x120:r=10:d=2",
                "-f", "lavfi", "-i", "sine=duration=2");
    }

    /**
     * The default writer with nw=1 prints bare key=value lines; for a 160x120 clip with sound they
     * give width 160, height 120, video and audio true and duration 2.0. With several video
     * streams the last width and height win.
     */
    static Probe probe(String path) throws Exception {
        Probe probe = new Probe();
        String out = run("/usr/bin/ffprobe", "-v", "error", "-show_entries",
                "format=duration:stream=codec_type,width,height", "-of", "default=nw=1", path);
        for (String line : out.split("\n")) {
            // A limit of 2 keeps any '=' inside the value, and lines without '=' are skipped;
            // unknown keys fall through the switch.
            String[] kv = line.trim().split("=", 2);
            if (kv.length < 2) {
                continue;
            }
            switch (kv[0]) {
                case "duration":
                    probe.duration = Double.parseDouble(kv[1]);
                    break;
                case "width":
                    probe.width = Integer.parseInt(kv[1]);
                    break;
                case "height":
                    probe.height = Integer.parseInt(kv[1]);
                    break;
                case "codec_type":
                    probe.video |= kv[1].equals("video");
                    probe.audio |= kv[1].equals("audio");
                    break;
            }
        }
        return probe;
    }

    static void grantStorage() {
        Application app = RuntimeEnvironment.getApplication();
        // Grants both the newer video-read permission and the older storage-write one on the
        // Robolectric application; pickInMenu calls this before building the menu.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_VIDEO",
                "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    static void idle() {
        // Runs every task already posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the video menu, taps the button, picks the named files in the picker's screen and
     * returns the Intent of the tool the menu starts.
     */
    static Intent pickInMenu(int buttonId, String... names) {
        grantStorage();
        ItemVideoActivity menu = Robolectric.buildActivity(ItemVideoActivity.class).setup().get();
        menu.findViewById(buttonId).performClick();
        // Lets work posted by the click run before pick looks for the picker screen.
        idle();
        pick(menu, names);
        // Robolectric returns the most recent start, the tool; the clear drops the earlier one so
        // a later awaitStarted sees only new starts.
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertNotNull("no tool started", next);
        shadowOf(menu).clearNextStartedActivities(); // the picker's start
        return next;
    }

    /** Tells the VideoView its file is prepared, with the file's real size and length. */
    static void prepare(VideoView view, String path) throws Exception {
        Probe probe = probe(path);
        // Robolectric decodes nothing, so this player reports the probed values; a 2.04 s file
        // gives getDuration 2040 ms after rounding.
        MediaPlayer player = new MediaPlayer() {
            @Override
            public int getVideoWidth() {
                return probe.width;
            }

            @Override
            public int getVideoHeight() {
                return probe.height;
            }

            @Override
            public int getDuration() {
                return (int) Math.round(probe.duration * 1000);
            }
        };
        // Calls the listener the VideoView registered, as a real prepare would; the shadow gives
        // null when none was set, and this line then throws.
        shadowOf(view).getOnPreparedListener().onPrepared(player);
        idle();
    }

    /** The file's real size for MediaMetadataRetriever. */
    static void addMetadata(String path) throws Exception {
        Probe probe = probe(path);
        // Registers the values for this exact path in the shadow, as strings the way
        // extractMetadata returns them.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH,
                String.valueOf(probe.width));
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT,
                String.valueOf(probe.height));
    }

    /** The activity's view binding (AdActivity.binding). */
    @SuppressWarnings("unchecked")
    static <T> T binding(Activity activity) throws Exception {
        // The field is looked up on AdActivity, where it is declared, so this works for any
        // subclass; a wrong T fails with ClassCastException at the caller.
        Field field = AdActivity.class.getDeclaredField("binding");
        field.setAccessible(true);
        return (T) field.get(activity);
    }

    static void save(Activity tool) {
        tool.findViewById(R.id.topbar_right_btn).performClick();
    }

    /** Idles the main looper until the activity starts another one (ffmpeg runs meanwhile). */
    static Intent awaitStarted(Activity activity) throws InterruptedException {
        // At most 600 rounds of 50 ms, about 30 s; each idle delivers work the ffmpeg thread
        // posted to the main looper, and the sleep gives that thread time.
        for (int i = 0; i < 600; i++) {
            idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("nothing started");
    }

    static void check(CheckBox box, boolean checked) {
        // performClick, not setChecked, so the box's click listener runs; it is clicked only when
        // the state differs, since a click toggles.
        if (box.isChecked() != checked) {
            box.performClick();
        }
    }

    /** The RGB of pixel (x, y) of the frame at second t. */
    static int[] pixel(String path, double t, int x, int y) throws Exception {
        // -ss before -i seeks the input; crop=1:1:x:y after format=rgb24 leaves one pixel, and raw
        // rgb24 on stdout is exactly 3 bytes.
        Process process = new ProcessBuilder("/usr/bin/ffmpeg", "-v", "error", "-ss", String.valueOf(t), "-i", path,
                "-frames:v", "1", "-vf", "format=rgb24,crop=1:1:" + x + ":" + y, "-f", "rawvideo", "-pix_fmt", "rgb24", "pipe:1")
                .start();
        // Reading all output before waitFor keeps ffmpeg from blocking on a full pipe.
        byte[] rgb = process.getInputStream().readAllBytes();
        assertEquals(0, process.waitFor());
        assertEquals(3, rgb.length);
        // & 0xff maps Java's signed bytes to 0..255, so byte -96 becomes 160.
        return new int[]{rgb[0] & 0xff, rgb[1] & 0xff, rgb[2] & 0xff};
    }

    /** Mean volume in dB of the sound from second `from` for `length` seconds. */
    static double meanVolume(String path, double from, double length) throws Exception {
        // -vn drops the picture and -f null - decodes without writing a file, so only
        // volumedetect's report matters.
        String out = run("/usr/bin/ffmpeg", "-ss", String.valueOf(from), "-t", String.valueOf(length),
                "-i", path, "-vn", "-af", "volumedetect", "-f", "null", "-");
        Matcher m = Pattern.compile("mean_volume: (-?[0-9.]+|-inf) dB").matcher(out);
        assertTrue(out, m.find());
        // Silence reports -inf; it becomes -200 so callers can compare it as a number.
        return m.group(1).equals("-inf") ? -200 : Double.parseDouble(m.group(1));
    }

    /** Idles the main looper until the activity finishes (ffmpeg runs meanwhile). */
    static void awaitFinished(Activity activity) throws InterruptedException {
        // The same 30 s bound as awaitStarted, ending early once finish() has been called.
        for (int i = 0; i < 600 && !activity.isFinishing(); i++) {
            idle();
            Thread.sleep(50);
        }
        assertTrue("not finished", activity.isFinishing());
    }

    /** The one file saved in App.getVideoPath(). */
    static String savedVideo() {
        File[] files = new File(App.getContext().getVideoPath()).listFiles();
        // Exactly one entry is required, so the folder must hold nothing else when the tool saves.
        assertEquals(1, files.length);
        return files[0].getAbsolutePath();
    }
}
