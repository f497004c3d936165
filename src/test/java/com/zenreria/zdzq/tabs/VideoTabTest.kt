/*
 * Drives the video tab inside the main activity under Robolectric and checks it against the fixed
 * sample titles. Tapping tag rows must change what the three video lists hold, and tapping a video
 * must open a detail page whose texts, similar list, play button and back button behave as
 * expected. openTab hosts the tab before each test and keeps the activity in host and the
 * fragment's root view in tab. Every list lookup goes through tab, so openTab must run first.
 */
package com.zenreria.zdzq.tabs

import android.view.View
import com.zenreria.zdzq.activty.MainActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenreria.zdzq.R
import com.zenreria.zdzq.activty.SimplePlayer
import com.zenreria.zdzq.activty.VideoDetailActivity
import com.zenreria.zdzq.entity.Video
import com.zenreria.zdzq.fragment.Tab4Fragment
import com.zenreria.zdzq.tabs.TabsHost.opened
import com.zenreria.zdzq.tabs.TabsHost.row
import com.zenreria.zdzq.tabs.TabsHost.tap
import com.zenreria.zdzq.tabs.TabsHost.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The video tab (Tab4Fragment) on the sample data of assets/sample_data.json. */
@RunWith(RobolectricTestRunner::class)
class VideoTabTest {
    private val films = listOf("电影·雾港来信", "电影·纸飞机的夏天", "电影·山顶的钟声")
    private val series = listOf("都市剧·楼下的咖啡馆", "古装剧·青瓦长街", "悬疑剧·第七个站台")
    private val shows = listOf("综艺·周末去露营", "综艺·厨房里的较量")
    /**
     * all holds the eight titles in the order the lists show them when no tag is chosen. films,
     * series and shows keep those titles in the same relative order, so each is what one tag
     * should leave.
     */
    private val all = listOf(
        films[0], series[0], shows[0], films[1], series[1], shows[1], films[2], series[2]
    )

    private lateinit var host: MainActivity
    private lateinit var tab: View

    @Before
    fun openTab() {
        val (launcher, fragment) = TabsHost.host<Tab4Fragment>(R.id.btn_tab4)
        host = launcher.get()
        tab = fragment.requireView()
    }

    private fun list(id: Int): RecyclerView = tab.findViewById(id)

    @Suppress("UNCHECKED_CAST")
    private fun videos(id: Int) = (list(id).adapter as BaseQuickAdapter<Video, *>).data

    /** Headline = first match, news = the next three, more = every match. */
    private fun assertLists(titles: List<String>) {
        assertEquals(titles.take(1), videos(R.id.rv_headline_news).map { it.title })
        // For films, drop(1).take(3) leaves only the two later films, so the news list holds fewer
        // than three items when fewer than four videos match.
        assertEquals(titles.drop(1).take(3), videos(R.id.rv_news).map { it.title })
        assertEquals(titles, videos(R.id.rv_more_news).map { it.title })
    }

    @Test
    fun tagsFilterTheListsByTitle() {
        assertLists(all)
        val tags = list(R.id.rv_tags)
        // Tag rows are taken by position: 1, 2 and 3 give films, series and shows, and 0 brings
        // back all eight. That last step shows a later tap replaces the earlier filter rather than
        // narrowing it.
        tap(row(tags, 1))
        assertLists(films)
        tap(row(tags, 2))
        assertLists(series)
        tap(row(tags, 3))
        assertLists(shows)
        tap(row(tags, 0))
        assertLists(all)
    }

    @Test
    fun tappingAVideoOpensItsPage() {
        lateinit var page: VideoDetailActivity
        // Each pair is a list and a row in it. Row 6 of the full list with no tag chosen is
        // films[2], so the last page opened is that film.
        for ((listId, position) in listOf(R.id.rv_headline_news to 0, R.id.rv_news to 1, R.id.rv_more_news to 6)) {
            // The video is read from the list before the tap so the opened page can be compared
            // with what the list held.
            val video = videos(listId)[position]
            tap(row(list(listId), position))
            // page keeps only the last page opened, which the checks after the loop rely on.
            page = opened(host, VideoDetailActivity::class.java)
            val root = page.window.decorView
            assertEquals(video.title, text(root, R.id.tv_video_title_cn))
            assertEquals(video.titleEn, text(root, R.id.tv_video_title_en))
            assertEquals(video.description, text(root, R.id.tv_video_description))
        }

        // the last page shows 电影·山顶的钟声: the other films are similar; play, then back
        val similar = page.findViewById<RecyclerView>(R.id.rv_similar_videos)
        @Suppress("UNCHECKED_CAST")
        assertEquals(films.take(2), (similar.adapter as BaseQuickAdapter<Video, *>).data.map { it.title })
        tap(page.findViewById(R.id.iv_play_button))
        val player = shadowOf(page).nextStartedActivity
        assertEquals(SimplePlayer::class.java.name, player.component!!.className)
        // The player intent carries the video's address under the path extra.
        assertEquals("https://example.com/videos/summit-bells.mp4", player.getStringExtra("path"))
        tap(page.findViewById(R.id.btn_back))
        // The back button finishes the detail page.
        assertTrue(page.isFinishing)
    }
}
