/*
 * Tests the quotes tab hosted in MainActivity against sample rows stored through LitePal. openTab
 * opens the tab afresh before each test and keeps the hot and collection lists, whose contents are
 * read through their adapters' data. stored, todayQuote and direct LitePal queries read the
 * database, so the asserts compare what the screen shows with what was saved. Today's quote is
 * found by matching the shown quote text in the database, so no test holds a fixed id for it. Taps
 * go through TabsHost.tap, which idles the main looper so that posted work shows up before the
 * asserts.
 */
package com.zenreria.zdzq.tabs

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zenreria.zdzq.R
import com.zenreria.zdzq.activty.MainActivity
import com.zenreria.zdzq.activty.MovieQuotesActivity
import com.zenreria.zdzq.adapter.HotQuotesAdapter
import com.zenreria.zdzq.adapter.QuoteCollectionAdapter
import com.zenreria.zdzq.entity.QuoteItem
import com.zenreria.zdzq.fragment.Tab3Fragment
import com.zenreria.zdzq.tabs.TabsHost.imageRes
import com.zenreria.zdzq.tabs.TabsHost.opened
import com.zenreria.zdzq.tabs.TabsHost.row
import com.zenreria.zdzq.tabs.TabsHost.tap
import com.zenreria.zdzq.tabs.TabsHost.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The quotes tab (Tab3Fragment) on the sample data of assets/sample_data.json. */
@RunWith(RobolectricTestRunner::class)
class QuotesTabTest {
    /**
     * The controller is kept so tests can pause and resume the host and read which activities it
     * started.
     */
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var tab: View
    private lateinit var hot: RecyclerView
    private lateinit var collection: RecyclerView

    @Before
    fun openTab() {
        // host taps the tab's button on a new MainActivity and returns the controller with the
        // fragment then placed in fl_tab.
        val (launcher, fragment) = TabsHost.host<Tab3Fragment>(R.id.btn_tab3)
        controller = launcher
        tab = fragment.requireView()
        hot = tab.findViewById(R.id.rv_hot_quotes)
        collection = tab.findViewById(R.id.rv_quote_collection)
    }

    private fun hotQuotes() = (hot.adapter as HotQuotesAdapter).data
    private fun listed() = (collection.adapter as QuoteCollectionAdapter).data
    /**
     * Reads the row by id fresh from the database, and !! fails the test when no row has that id.
     */
    private fun stored(id: Int) = LitePal.find(QuoteItem::class.java, id)!!
    /**
     * Matches on the displayed quote text, and findFirst returns the first row with that text.
     */
    private fun todayQuote() =
        LitePal.where("quotecontent = ?", text(tab, R.id.tv_quote_content)).findFirst(QuoteItem::class.java)!!

    @Test
    fun todayQuoteIsATypeTwoQuoteAndReopeningReloadsIt() {
        val today = todayQuote()
        assertEquals(2, today.type)
        assertEquals(today.movieName, text(tab, R.id.tv_movie_name))
        assertEquals(today.quoteContentEn, text(tab, R.id.tv_quote_content_en))
        // The info line is the quote's year, a middle dot, then the fixed label 热门台词.
        assertEquals("${today.movieYear} · 热门台词", text(tab, R.id.tv_movie_info))

        // The count is written straight to the database, so only a reload on resume can bring 500
        // to the screen.
        today.likeCount = 500
        today.save()
        controller.pause().resume()
        TabsHost.idle()
        assertEquals("500", text(tab, R.id.tv_like_count))
    }

    @Test
    fun tagsReloadTheHotListWithTheirType() {
        // The default tag shows ten quotes, all of type 2, and tapping the hot tag later must
        // bring back the same state.
        assertEquals(10, hotQuotes().size)
        assertTrue(hotQuotes().all { it.type == 2 })

        tap(tab.findViewById(R.id.btn_tag_classic))
        // The classic and new tags each show four films, and the sets compare names only, not
        // order.
        assertEquals(setOf("海雾之夜", "老街裁缝", "黄昏渡船", "白鸽广场"), hotQuotes().map { it.movieName }.toSet())
        tap(tab.findViewById(R.id.btn_tag_new))
        assertEquals(setOf("灯塔下的约定", "云端咖啡馆", "小镇广播站", "跑道尽头"), hotQuotes().map { it.movieName }.toSet())
        tap(tab.findViewById(R.id.btn_tag_hot))
        assertEquals(10, hotQuotes().size)
        assertTrue(hotQuotes().all { it.type == 2 })

        tap(tab.findViewById(R.id.btn_tag_favorite))
        // The favourite tag hides the collection section, and the list must then hold exactly the
        // collected rows, compared by id.
        assertEquals(View.GONE, tab.findViewById<View>(R.id.cl_quote_collection).visibility)
        // every collected quote, of whatever type
        val collected = LitePal.where("iscollected = ?", "1").find(QuoteItem::class.java)
        assertEquals(setOf(1, 2), collected.map { it.type }.toSet())
        assertEquals(collected.map { it.id }.toSet(), listed().map { it.id }.toSet())
    }

    @Test
    fun likeTogglesHeartCountAndRow() {
        // today's quote first: its round trip leaves the rows as they were, whichever hot quote
        // is the same row
        val today = todayQuote()
        val heart = tab.findViewById<ImageView>(R.id.iv_like)
        // The first tap flips isLike in the database and swaps the heart image, and the shown
        // count follows the stored one.
        tap(tab.findViewById(R.id.ll_like))
        assertEquals(!today.isLike, stored(today.id).isLike)
        // The expected image is the opposite of the state before the tap: a quote that was not
        // liked turns red.
        assertEquals(if (today.isLike) R.drawable.ic_heart else R.drawable.ic_heart_red, imageRes(heart))
        assertEquals(stored(today.id).likeCount.toString(), text(tab, R.id.tv_like_count))
        tap(tab.findViewById(R.id.ll_like))
        assertEquals(today.isLike, stored(today.id).isLike)
        // Matching the starting count shows that un-liking undoes the earlier change to the count.
        assertEquals(today.likeCount, stored(today.id).likeCount)
        assertEquals(today.likeCount.toString(), text(tab, R.id.tv_like_count))

        val quote = hotQuotes()[0]
        val count = quote.likeCount
        tap(row(hot, 0).findViewById(R.id.iv_like))
        // The row is fetched again after the tap, so the checks read the view as bound after the
        // change.
        val card = row(hot, 0)
        assertEquals(R.drawable.ic_heart_red, imageRes(card.findViewById(R.id.iv_like)))
        // The first hot quote is expected to go from not liked to liked, its count rising by one,
        // e.g. 12 to 13.
        assertEquals((count + 1).toString(), text(card, R.id.tv_like_count))
        assertTrue(stored(quote.id).isLike)
        assertEquals(count + 1, stored(quote.id).likeCount)
    }

    @Test
    fun collectTogglesTodaysQuoteAndTheList() {
        val today = todayQuote()
        val mark = tab.findViewById<ImageView>(R.id.iv_collect)
        // Two taps: the first expects the opposite of today's starting flag, the second the
        // original, so the data ends as it began.
        for (collected in listOf(!today.isCollected, today.isCollected)) {
            tap(tab.findViewById(R.id.ll_collect))
            assertEquals(collected, stored(today.id).isCollected)
            assertEquals(if (collected) R.drawable.ic_bookmark_y else R.drawable.ic_bookmark, imageRes(mark))
            // The collection list must gain or lose today's quote in step with the flag, without
            // the tab being reopened.
            assertEquals(collected, listed().any { it.id == today.id })
        }
    }

    @Test
    fun searchListsQuotesByTextOrMovieName() {
        tab.findViewById<EditText>(R.id.tv_search_hint).setText("灯塔")
        // Idling lets the search run on the typed text and fill the list.
        TabsHost.idle()
        // one quote says 灯塔, the other film is named after one
        assertEquals(setOf("海雾之夜", "灯塔下的约定"), listed().map { it.movieName }.toSet())
        // While search results are listed, the collection section is hidden, as it is under the
        // favourite tag.
        assertEquals(View.GONE, tab.findViewById<View>(R.id.cl_quote_collection).visibility)
    }

    @Test
    fun tappingAQuoteOpensItsPage() {
        val host = controller.get()
        // Each pair holds the quote expected on the page and the tap that should open it. All
        // quotes are read before any tap, and the taps run later in list order.
        val picks = listOf(
            hotQuotes()[0] to { tap(row(hot, 0)) },
            listed()[0] to { tap(row(collection, 0)) },
            todayQuote() to { tap(tab.findViewById(R.id.cl_today_quote)) }
        )
        for ((quote, open) in picks) {
            open()
            // opened takes the host's latest started intent, checks that it targets
            // MovieQuotesActivity and builds that page.
            val page = opened(host, MovieQuotesActivity::class.java)
            // The page's fields are read through its window's decor view.
            assertEquals(quote.quoteContent, text(page.window.decorView, R.id.tv_quote_content))
            assertEquals(quote.movieName, text(page.window.decorView, R.id.tv_movie_name))
        }
    }

    @Test
    fun shareSendsTheFormattedQuote() {
        val today = todayQuote()
        tap(tab.findViewById(R.id.ll_share))
        // Share starts a chooser, and the actual send intent is nested in its EXTRA_INTENT.
        val chooser = shadowOf(controller.get()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // getParcelableExtra without a class argument is deprecated on newer API levels, which is
        // why the warning is suppressed.
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // Expected text: the film name in 「」, the year in brackets and a space, then the quote,
        // the English quote and the app line, each block after a blank line.
        assertEquals(
            "「${today.movieName}」(${today.movieYear}) \n\n${today.quoteContent}\n\n${today.quoteContentEn}" +
                "\n\n——来自「电影台词精选」APP",
            send.getStringExtra(Intent.EXTRA_TEXT)
        )
    }
}
