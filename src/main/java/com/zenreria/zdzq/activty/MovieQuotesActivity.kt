/*
 * Fills the quote page from one QuoteItem row read from the LitePal database by the id in the
 * intent; start puts the id under the same key onCreate reads, so callers open the page through
 * it.
 */
package com.zenreria.zdzq.activty

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zenreria.zdzq.R
import com.zenreria.zdzq.entity.QuoteItem
import com.zenreria.zdzq.util.loadCover
import org.litepal.LitePal

/**
 * Shows one movie quote (the QuoteItem row with the given id) on its own page.
 */
class MovieQuotesActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_movie_quotes)
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }

        // A missing extra reads as 0; when no row has the id, find returns null and the activity
        // finishes before any view is filled.
        val quote = LitePal.find(QuoteItem::class.java, intent.getIntExtra(EXTRA_ID, 0))
            ?: return finish()
        findViewById<ImageView>(R.id.iv_movie_cover).loadCover(quote.movieCoverUrl)
        findViewById<TextView>(R.id.tv_movie_name).text = quote.movieName
        findViewById<TextView>(R.id.tv_movie_info).text = quote.movieYear
        findViewById<TextView>(R.id.tv_quote_content).text = quote.quoteContent
        findViewById<TextView>(R.id.tv_quote_content_en).text = quote.quoteContentEn
        findViewById<TextView>(R.id.tv_like_count).text = quote.likeCount.toString()
        // The red heart shows for a stored isLike of true, the outline heart otherwise; nothing on
        // this page changes the flag.
        findViewById<ImageView>(R.id.iv_like).setImageResource(
            if (quote.isLike) R.drawable.ic_heart_red else R.drawable.ic_heart
        )
    }

    companion object {
        private const val EXTRA_ID = "id"

        @JvmStatic
        fun start(context: Context, id: Int) {
            context.startActivity(Intent(context, MovieQuotesActivity::class.java).putExtra(EXTRA_ID, id))
        }
    }
}
