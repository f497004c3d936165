/*
 * Robolectric tests of the start screen. The first checks that App startup created the zdzq.db
 * database, that the about button starts AboutUsActivity, and that that screen's back view
 * finishes it. The second clicks the three tool buttons in turn, checks that each starts the
 * matching menu activity, and builds that activity from the same intent so its own setup runs.
 */
package com.zenreria.zdzq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.zenreria.zdzq.activty.AboutUsActivity;
import com.zenreria.zdzq.activty.ItemPicActivity;
import com.zenreria.zdzq.activty.ItemRadioActivity;
import com.zenreria.zdzq.activty.ItemVideoActivity;
import com.zenreria.zdzq.activty.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Test
    public void startsAndOpensAbout() {
        App app = (App) RuntimeEnvironment.getApplication();
        // The database must already exist once the application object is created.
        assertTrue(app.getDatabasePath("zdzq.db").exists());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_about).performClick();
        // getNextStartedActivity takes the intent off Robolectric's queue of started activities,
        // so each later call sees only newer starts.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AboutUsActivity.class.getName(), next.getComponent().getClassName());

        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, next).setup().get();
        about.findViewById(R.id.back).performClick();
        // Lets any work posted by the click run before the finishing state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(about.isFinishing());
    }

    @Test
    public void entriesOpenTheToolMenus() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // buttons and menus are paired by index.
        int[] buttons = {R.id.btn_radio, R.id.btn_pic, R.id.btn_video};
        Class<?>[] menus = {ItemRadioActivity.class, ItemPicActivity.class, ItemVideoActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(menus[i].getName(), next.getComponent().getClassName());
            // asSubclass supplies the Class<? extends Activity> that buildActivity needs. setup
            // runs create, start and resume, so any error in a menu screen fails the test.
            Robolectric.buildActivity(menus[i].asSubclass(android.app.Activity.class), next).setup();
        }
    }
}
