/*
 * Reaches PsSaveActivity through the filter screen with no filter chosen, lets PictureSteps.save
 * do the first save, then taps save again. There is no state to wait on after the second tap, so
 * the test sleeps and idles once. It then checks that the result stays RESULT_OK and the output
 * folder still holds a single file.
 */
package com.zenreria.zdzq.picture;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.SystemClock;

import com.zenreria.zdzq.R;
import com.zenreria.zdzq.activty.funcation.PsFilterActivity;
import com.zenreria.zdzq.activty.funcation.PsSaveActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** PsSaveActivity: a second tap after the save returns RESULT_OK and saves nothing more. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PsSaveTest {
    @Test
    public void secondTapReturnsWithoutSavingAgain() throws Exception {
        PsFilterActivity filter = PsFilterTest.open(PictureSteps.picture("once.png", 64, 64, Color.BLUE));
        filter.findViewById(R.id.qibsave).performClick();
        PsSaveActivity save = Robolectric.buildActivity(PsSaveActivity.class,
                shadowOf(filter).getNextStartedActivityForResult().intent).setup().get();
        PictureSteps.save(save);

        save.findViewById(R.id.qtv_save).performClick();
        // The fixed 300 ms pause gives any background save from the second tap time to finish
        // before the count is read.
        SystemClock.sleep(300);
        PictureSteps.idle();
        assertEquals(Activity.RESULT_OK, shadowOf(save).getResultCode());
        // PictureSteps.save already required exactly one file, so a count of 1 here means the
        // second tap wrote nothing new.
        assertEquals(1, PictureSteps.savedPictures().length);
    }
}
