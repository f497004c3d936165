/*
 * Writes two PNGs straight into the picture folder with chosen modification times and opens 我的作品
 * from the picture menu. It checks the list count, and that tapping the first row shows the newer
 * picture in the preview. Native graphics mode lets the preview's bitmap be read pixel by pixel.
 */
package com.zenreria.zdzq.picture;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenreria.zdzq.App;
import com.zenreria.zdzq.R;
import com.zenreria.zdzq.activty.ItemPicActivity;
import com.zenreria.zdzq.activty.MyWorksPicActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** 我的作品: lists the pictures in App.getImgPath(), newest first; a tap shows one. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyWorksPicTest {
    @Test
    public void listsSavedPicturesAndShowsOne() throws Exception {
        // Times are set after writing: new.png at 2,000,000 ms is newer than old.png at 1,000,000
        // ms.
        saved("old.png", Color.RED).setLastModified(1_000_000L);
        saved("new.png", Color.GREEN).setLastModified(2_000_000L);

        ItemPicActivity menu = Robolectric.buildActivity(ItemPicActivity.class).setup().get();
        menu.findViewById(R.id.ritem4).performClick();
        MyWorksPicActivity works = Robolectric.buildActivity(MyWorksPicActivity.class,
                shadowOf(menu).getNextStartedActivity()).setup().get();
        RecyclerView list = works.findViewById(R.id.recycler_works);
        assertEquals(2, list.getAdapter().getItemCount());

        // Row 0 must be the newest picture.
        PictureSteps.tapRow(list, 0);
        ImageView preview = works.findViewById(R.id.iv_preview);
        assertEquals(View.VISIBLE, preview.getVisibility());
        // Green is new.png's colour, so the first row shows the picture with the later
        // modification time.
        assertEquals(Color.GREEN, ((BitmapDrawable) preview.getDrawable()).getBitmap().getPixel(5, 5));
    }

    /** A picture as a finished save leaves it in App.getImgPath(). */
    private static File saved(String name, int color) throws Exception {
        // A 40×40 bitmap filled with one colour, so any pixel such as (5, 5) carries it.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(App.getContext().getImgPath(), name);
        // The stream is closed on return, before the caller sets the file's time.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
