package com.zenreria.zdzq.tabs

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zenreria.zdzq.R
import com.zenreria.zdzq.activty.MainActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Shared steps of the tab tests: host a tab, let the main looper run, tap list rows. */
object TabsHost {
    /** Opens the launcher and its tab behind the given tab button, as a user does. */
    fun <F : Fragment> host(tabButton: Int): Pair<ActivityController<MainActivity>, F> {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        tap(controller.get().findViewById(tabButton))
        @Suppress("UNCHECKED_CAST")
        return controller to controller.get().supportFragmentManager.findFragmentById(R.id.fl_tab) as F
    }

    /** Runs what is posted on the main looper (the actions after the ad, layout passes). */
    fun idle() {
        repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
    }

    fun tap(view: View) {
        view.performClick()
        idle()
    }

    /** The row view at position, scrolled into the list first. */
    fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun text(root: View, id: Int): String = root.findViewById<TextView>(id).text.toString()

    /** The drawable resource an ImageView shows. */
    fun imageRes(view: ImageView): Int = shadowOf(view.drawable).createdFromResId

    /** The activity the host started last, now built and shown. */
    fun <A : Activity> opened(host: Activity, cls: Class<A>): A {
        val intent: Intent = shadowOf(host).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }
}
