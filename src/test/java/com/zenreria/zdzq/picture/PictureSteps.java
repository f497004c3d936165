package com.zenreria.zdzq.picture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenreria.zdzq.App;
import com.zenreria.zdzq.HostSteps;
import com.zenreria.zdzq.R;
import com.zenreria.zdzq.activty.ItemPicActivity;
import com.zenreria.zdzq.activty.funcation.PsSaveActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Shared steps of the picture tests of the adjust, filter, doodle and text tools. */
final class PictureSteps {
    private PictureSteps() {
    }

    /** A picture of one colour, put in the shared Pictures folder. */
    static File picture(String name, int width, int height, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        assertTrue(dir.isDirectory() || dir.mkdirs());
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Taps the tool's button in ItemPicActivity, picks the picture in the picker's screen and
     * returns the Intent of the tool screen ItemPicActivity then starts.
     */
    static Intent pick(int buttonId, File picture) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ItemPicActivity menu = Robolectric.buildActivity(ItemPicActivity.class).setup().get();
        menu.findViewById(buttonId).performClick();
        idle();
        HostSteps.pick(menu, picture.getName());
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertNotNull(next);
        shadowOf(menu).clearNextStartedActivities();
        return next;
    }

    /** Taps 保存 in PsSaveActivity and returns the PNG it saved in App.getImgPath(). */
    static File save(PsSaveActivity save) {
        save.findViewById(R.id.qtv_save).performClick();
        idleUntil(save::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(save).getResultCode());
        File[] saved = savedPictures();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png"));
        return saved[0];
    }

    static File[] savedPictures() {
        File[] files = new File(App.getContext().getImgPath()).listFiles();
        return files == null ? new File[0] : files;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (work runs on other threads); 20 s at most. */
    static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            SystemClock.sleep(50);
        }
    }

    /** A finger from (x0, y0) to (x1, y1) in the view's coordinates. */
    static void drag(View view, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 11, MotionEvent.ACTION_UP, x1, y1, 0));
        idle();
    }

    /** Taps the row at position of the list. */
    static void tapRow(RecyclerView list, int position) {
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }
}
