package com.zenreria.zdzq.audio;

import static com.zenreria.zdzq.HostSteps.findByText;
import static com.zenreria.zdzq.HostSteps.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.zenreria.zdzq.App;
import com.zenreria.zdzq.HostSteps;
import com.zenreria.zdzq.activty.ItemRadioActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The steps the audio tests share: the host's part, the picker, ffmpeg/ffprobe. */
final class AudioSteps {
    /** Every MediaPlayer made since setUp(), with its shadow. */
    static final List<ShadowMediaPlayer> PLAYERS = new ArrayList<>();
    private static final Map<Activity, ActivityController<?>> CONTROLLERS = new HashMap<>();

    private AudioSteps() {
    }

    /** Grants the permissions and tells MediaPlayer the real length of any file it is given. */
    static App setUp() {
        App app = (App) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        PLAYERS.clear();
        CONTROLLERS.clear();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> PLAYERS.add(shadow));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(
                (int) (seconds(new File(pathOf(source))) * 1000), 0));
        return app;
    }

    /** The menu, started as the launcher starts it. */
    static ItemRadioActivity menu() {
        return Robolectric.buildActivity(ItemRadioActivity.class).setup().get();
    }

    /** A sine tone made with ffmpeg in the shared Music folder, where the picker looks. */
    static File clip(String name, double seconds, int frequency, int sampleRate) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        dir.mkdirs();
        File file = new File(dir, name);
        run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i",
                "sine=frequency=" + frequency + ":duration=" + seconds + ":sample_rate=" + sampleRate,
                "-ac", "1", file.getPath());
        return file;
    }

    /** The activity the given one started last, built and shown; players it made are prepared. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        return open(cls, started(from));
    }

    static Intent started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, intent);
        return intent;
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        CONTROLLERS.put(controller.get(), controller);
        prepared();
        return controller.get();
    }

    /** The picker the activity opened: ticks the files by name, confirms, hands the result back. */
    static void pick(Activity from, String... names) {
        HostSteps.pick(from, names);
        prepared();
    }

    /**
     * Robolectric's prepare() calls only a listener set before it; the screens set theirs just
     * after (the platform calls it later from its event loop), so it is called here.
     */
    static void prepared() {
        for (ShadowMediaPlayer player : new ArrayList<>(PLAYERS)) {
            if (player.getState() == ShadowMediaPlayer.State.PREPARED
                    && player.getOnPreparedListener() != null) {
                player.invokePreparedListener();
            }
        }
        idle();
    }

    /** Drags on the view from one fraction of its width to another. */
    static void drag(View view, float from, float to) {
        float y = view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from * view.getWidth(), y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, to * view.getWidth(), y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, to * view.getWidth(), y, 0));
        idle();
    }

    /**
     * Leaves the screen (pause, stop, destroy): afterwards no timer may tick on the main looper
     * and every player made since setUp() must be released.
     */
    static void leave(Activity activity) throws InterruptedException {
        CONTROLLERS.get(activity).pause().stop().destroy();
        idle();
        Thread.sleep(200);
        assertTrue("still ticking", shadowOf(Looper.getMainLooper()).isIdle());
        for (ShadowMediaPlayer player : PLAYERS) {
            assertEquals(ShadowMediaPlayer.State.END, player.getState());
        }
    }

    static void click(Activity activity, String text) {
        findByText(activity.getWindow().getDecorView(), text).performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets both clocks run, the looper's and the real one (the screens throttle taps by time). */
    static void idleFor(long ms) throws InterruptedException {
        Thread.sleep(ms);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Idles the main looper until the condition holds (ffmpeg runs on other threads). */
    static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the save the screen started and waits for it to close. */
    static void saved(Activity activity) {
        waitUntil(activity::isFinishing);
    }

    /** The files in App.getAudioPath(), where the tools save. */
    static List<File> outputs() {
        File[] files = new File(App.getContext().getAudioPath()).listFiles();
        return files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
    }

    /** The single file the tools saved. */
    static File output() {
        List<File> files = outputs();
        assertTrue("saved: " + files, files.size() == 1);
        return files.get(0);
    }

    static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** ffprobe's format and first-stream fields (format_name, duration, codec_name, bit_rate...). */
    static Map<String, String> probe(File file) {
        Map<String, String> fields = new HashMap<>();
        for (String line : run("ffprobe", "-v", "error", "-show_entries",
                "format=format_name,duration,bit_rate:stream=codec_name,sample_rate", "-of",
                "default=nw=1", file.getPath()).split("\n")) {
            int eq = line.indexOf('=');
            if (eq > 0) {
                fields.putIfAbsent(line.substring(0, eq), line.substring(eq + 1));
            }
        }
        return fields;
    }

    static double seconds(File file) {
        return Double.parseDouble(probe(file).get("duration"));
    }

    /** The path a MediaPlayer was given. */
    static String pathOf(DataSource source) {
        try {
            Field field = DataSource.class.getDeclaredField("dataSource");
            field.setAccessible(true);
            return (String) field.get(source);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
