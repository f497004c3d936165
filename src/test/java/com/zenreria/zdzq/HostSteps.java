/*
 * Helpers shared by the tool tests, each failing with an AssertionError. pick drives the media
 * picker that an activity started for a result: it builds the picker from the recorded intent,
 * ticks the named entries, confirms, and feeds the result back to the caller. findByText searches
 * a view tree depth-first for a TextView with exactly the given text. run starts an external
 * command, collects its combined output, and fails unless the command exits with 0.
 */
package com.zenreria.zdzq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.doris.media.picker.ui.MediaPickerActivity;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** Steps the tool tests share: the picker stand-in's screen, ffmpeg and ffprobe. */
public final class HostSteps {
    /**
     * Static helpers only; the class cannot be instantiated.
     */
    private HostSteps() {
    }

    /**
     * The picker that from opened: ticks the files by name, confirms, hands the result back to
     * from and runs what is due on the main looper.
     */
    public static void pick(Activity from, String... names) {
        // Fails if `from` has not started any activity for a result.
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull("picker not opened", request);
        assertEquals(MediaPickerActivity.class.getName(), request.intent.getComponent().getClassName());
        MediaPickerActivity picker = Robolectric.buildActivity(MediaPickerActivity.class, request.intent)
                .setup().get();
        View root = picker.getWindow().getDecorView();
        for (String name : names) {
            // Each name must be the exact text of a CheckBox; any other kind of view with that
            // text fails the cast.
            CheckBox item = (CheckBox) findByText(root, name);
            // A click toggles, so only unticked boxes are clicked; a repeated or already ticked
            // name stays ticked.
            if (!item.isChecked()) {
                item.performClick();
            }
        }
        // The confirm button is found by its text as it stands.
        findByText(root, "确定").performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The result is handed back with the original request intent, so the caller's
        // onActivityResult gets its own request code.
        shadowOf(from).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // Runs the work that handling the result posted, so the caller's state is updated before
        // pick returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view under root that shows the text. */
    public static View findByText(View root, String text) {
        View found = find(root, text);
        assertNotNull("no " + text, found);
        return found;
    }

    private static View find(View view, String text) {
        // contentEquals compares the text exactly, and works with any CharSequence, including
        // styled text.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // The root is checked first, then its children in order, depth-first; the first match
            // wins.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs the command (ffmpeg, ffprobe) and returns its output; it must exit with 0. */
    public static String run(String... command) {
        try {
            // stderr is merged into stdout, so one stream carries all the output, and a full
            // unread stderr pipe cannot stall the process.
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            StringBuilder out = new StringBuilder();
            try (Reader reader = new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8)) {
                int c;
                // The output is read to its end before waitFor, so the process never blocks on a
                // full pipe.
                while ((c = reader.read()) != -1) {
                    out.append((char) c);
                }
            }
            // On failure, the message shows the command line followed by the command's output.
            assertEquals(String.join(" ", command) + "\n" + out, 0, process.waitFor());
            return out.toString();
        } catch (Exception e) {
            // Any exception, such as a missing program or an interruption, becomes an
            // AssertionError, so callers handle no checked exceptions.
            throw new AssertionError(e);
        }
    }
}
