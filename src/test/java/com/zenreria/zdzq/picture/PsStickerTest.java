package com.zenreria.zdzq.picture;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.zenreria.zdzq.R;
import com.zenreria.zdzq.activty.funcation.PsSaveActivity;
import com.zenreria.zdzq.activty.funcation.PsStickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** 贴纸: a sticker chosen in the panel lies in the middle of the saved PNG. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PsStickerTest {
    @Test
    public void chosenStickerIsSavedOnPicture() throws Exception {
        Intent next = PictureSteps.pick(R.id.ritem1, PictureSteps.picture("sticker.png", 200, 100, Color.WHITE));
        PsStickerActivity sticker = Robolectric.buildActivity(PsStickerActivity.class, next).setup().get();
        ImageView image = sticker.findViewById(R.id.image);
        View layer = sticker.findViewById(R.id.sticker);
        PictureSteps.idleUntil(() -> image.getDrawable() != null && layer.getWidth() == image.getWidth());

        // First category, then the second sticker (sticker02, on top of the one added at start).
        PictureSteps.tapRow(sticker.findViewById(R.id.recycler_sticker_type), 0);
        PictureSteps.tapRow(sticker.findViewById(R.id.recycler_sticker), 1);
        sticker.findViewById(R.id.topbar_right_btn).performClick();
        // The screen closes once it has started PsSaveActivity (the latest started activity).
        PictureSteps.idleUntil(sticker::isFinishing);
        Intent forSave = shadowOf(sticker).getNextStartedActivity();

        PsSaveActivity save = Robolectric.buildActivity(PsSaveActivity.class, forSave).setup().get();
        Bitmap out = BitmapFactory.decodeFile(PictureSteps.save(save).getPath());
        assertEquals(200, out.getWidth());
        assertEquals(100, out.getHeight());
        assertEquals(Color.rgb(0x6b, 0x8d, 0x94), out.getPixel(100, 50));
        assertEquals(Color.WHITE, out.getPixel(10, 10));
    }
}
