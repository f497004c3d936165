/*
 * Shows a quote screen with three parts: a card holding one random "today" quote with like,
 * collect and share controls, a horizontal list of ten random quotes for the chosen tag, and a
 * vertical list that holds either collected quotes or search results. Each click listener with a
 * body works in two steps. It stores an action code in type, and sometimes a list index in pos or
 * a quote type in selectTag, then calls showVideoAd(). When the ad closes, fragmentAdClose reads
 * those fields and performs the action. Data comes from LitePal queries on QuoteItem, and like and
 * collect changes are written back with save().
 */
package com.zenreria.zdzq.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.hjq.toast.Toaster
import com.zenreria.zdzq.R
import com.zenreria.zdzq.activty.MovieQuotesActivity
import com.zenreria.zdzq.ad.AdFragment
import com.zenreria.zdzq.adapter.HotQuotesAdapter
import com.zenreria.zdzq.adapter.QuoteCollectionAdapter
import com.zenreria.zdzq.databinding.FragmentTab3Binding
import com.zenreria.zdzq.entity.QuoteItem
import org.litepal.LitePal

/**
 * Relies on AdFragment's showVideoAd() to start an ad and on the overridden fragmentAdClose() to
 * run the stored action once that ad closes.
 */
class Tab3Fragment : AdFragment<FragmentTab3Binding>() {
    private lateinit var hotQuotesAdapter: HotQuotesAdapter
    /**
     * Backs hotQuotesAdapter. It is cleared and refilled in place, so the adapter keeps the same
     * list instance.
     */
    private val hotQuotesList = mutableListOf<QuoteItem>()
    /**
     * Backs quoteCollectionAdapter and is refilled by addQuoteCollection, searchData and the
     * all-collected queries in setSelectedTag and fragmentAdClose. Whichever of these ran last
     * decides which item pos points to for action 8.
     */
    private val quoteCollectionList = mutableListOf<QuoteItem>()
    /**
     * Quote type that addQuoteCollection filters on: 2 for the hot tag, 1 for classic and 3 for
     * new. The favorite tag leaves it unchanged.
     */
    private var selectTag = 2

    /**
     * Adapter position saved by a list click, so fragmentAdClose can find the item after the ad.
     * It is -1 until a click sets it.
     */
    private var pos = -1
    /**
     * Pending action code for fragmentAdClose. 0 to 3 select a tag, 4 likes a row in the
     * horizontal list, 5 likes and 6 collects the card, 7 and 8 open a quote from the horizontal
     * or vertical list, 9 opens the card quote and 10 shares it.
     */
    private var type = -1
    /**
     * Set only when the random type-2 query in doOnInit finds a row. The like, collect, open and
     * share actions all work on this object.
     */
    private lateinit var todayQuote: QuoteItem
    private lateinit var quoteCollectionAdapter: QuoteCollectionAdapter

    @SuppressLint("SetTextI18n")
    override fun doOnInit() {
        // Picks one random quote of type 2 using SQLite RANDOM() ordering. If no such row exists,
        // the card is not filled.
        LitePal.where("type = ?", "2")
            .order("RANDOM()")
            .findFirst(QuoteItem::class.java)?.let {
                todayQuote = it
                setTodayQuote(it)
            }
        // The init order matters. initListeners attaches item listeners to hotQuotesAdapter and
        // quoteCollectionAdapter, which are lateinit and created only in initHotQuotes and
        // initQuoteCollection. addQuoteCollection also notifies the adapter that
        // initQuoteCollection creates.
        initTodayQuote()
        initHotQuotes()
        initQuoteCollection()
        initListeners()
        // First fill of the vertical list: collected quotes of type 2, since selectTag starts at
        // 2.
        addQuoteCollection()
    }

    override fun onResume() {
        super.onResume()
        // Re-reads the row by id so the card and the in-memory copy that like and collect toggle
        // show the stored like and collect state.
        todayQuote = LitePal.find(QuoteItem::class.java, todayQuote.id)!!
        setTodayQuote(todayQuote)
    }

    private fun initTodayQuote() {
        // Puts a feed ad into the fl container.
        showFeedAd(binding.fl)
        Glide.with(this)
            .load("https://img.doubanio.com/view/photo/s_ratio_poster/public/p480747492.jpg")
            .placeholder(R.drawable.img_movie_placeholder)
            .error(R.drawable.img_movie_placeholder)
            .into(binding.ivMovieCover)
    }

    private fun initHotQuotes() {
        hotQuotesList.clear()
        // Ten random type-2 quotes, or fewer if the table holds fewer.
        val hotList = LitePal.where("type = ?", "2")
            .order("RANDOM()")
            .limit(10)
            .find(QuoteItem::class.java)

        hotQuotesList.addAll(hotList)

        hotQuotesAdapter = HotQuotesAdapter(hotQuotesList).apply {

            // 为列表中的点赞按钮单独绑定事件
            addChildClickViewIds(R.id.iv_like)
            // Taps on the heart inside a row arrive here, not through the item click listener. The
            // row index is kept in pos, and action 4 runs after the ad.
            setOnItemChildClickListener { _, view, pos ->
                // 根据点击的不同 View ID 执行不同逻辑
                if (view.id == R.id.iv_like) {
                    this@Tab3Fragment.pos = pos
                    this@Tab3Fragment.type = 4
                    showVideoAd()
                }
            }
        }

        binding.rvHotQuotes.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = hotQuotesAdapter
        }
    }

    /**
     * Fills every part of the card from the given quote, including the heart and bookmark icons,
     * so it can be called again after the stored state changes, as onResume does.
     */
    @SuppressLint("SetTextI18n")
    private fun setTodayQuote(todayQuote: QuoteItem) {
        Glide.with(this)
            .load(todayQuote.movieCoverUrl)
            .placeholder(R.drawable.img_movie_placeholder)
            .error(R.drawable.img_movie_placeholder)
            .into(binding.ivMovieCover)
        binding.tvMovieName.text = todayQuote.movieName

        binding.tvQuoteContent.text = todayQuote.quoteContent
        binding.tvQuoteContentEn.text = todayQuote.quoteContentEn

        // Maps the quote type to a label. For example, type 1 with movieYear 1994 shows "1994 ·
        // 经典台词", and any type outside 1 to 3 gets "其他".
        val movieType = when (todayQuote.type) {
            1 -> "经典台词"
            2 -> "热门台词"
            3 -> "全新台词"
            else -> "其他"
        }
        binding.tvMovieInfo.text = "${todayQuote.movieYear} · $movieType"

        binding.tvLikeCount.text = todayQuote.likeCount.toString()
        binding.ivLike.setImageResource(
            if (todayQuote.isLike) {
                R.drawable.ic_heart_red
            } else {
                R.drawable.ic_heart
            }
        )

        binding.ivCollect.setImageResource(
            if (todayQuote.isCollected) {
                R.drawable.ic_bookmark_y
            } else {
                R.drawable.ic_bookmark
            }
        )
    }

    /**
     * Only wires an empty list to the adapter; rows arrive later from addQuoteCollection or the
     * other loaders.
     */
    private fun initQuoteCollection() {
        quoteCollectionList.clear()
        quoteCollectionAdapter = QuoteCollectionAdapter(quoteCollectionList)
        binding.rvQuoteCollection.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = quoteCollectionAdapter
        }
    }

    private fun addQuoteCollection() {
        // Matches rows whose iscollected column is 1 and whose type equals selectTag. For example,
        // after the classic tag, selectTag 1 gives only collected classic quotes.
        LitePal.where("iscollected = ? and type = ?", "1", selectTag.toString())
            .find(QuoteItem::class.java).apply {
                // Replaces the list only when the query returns a list; otherwise the rows already
                // shown stay.
                if (this != null) {
                    quoteCollectionList.clear()
                    quoteCollectionList.addAll(this)
                    quoteCollectionAdapter.notifyDataSetChanged()
                }
            }
    }

    /**
     * Every click listener here with a body only records what to do and calls showVideoAd(). The
     * work happens in fragmentAdClose once the ad closes.
     */
    private fun initListeners() {
        binding.btnTagHot.setOnClickListener {
            type = 0
            selectTag = 2
            showVideoAd()
        }

        binding.btnTagClassic.setOnClickListener {
            type = 1
            selectTag = 1
            showVideoAd()
        }

        binding.btnTagNew.setOnClickListener {
            type = 2
            selectTag = 3
            showVideoAd()
        }

        // Sets type 3 but not selectTag, so the previous quote-type filter stays for later calls
        // to addQuoteCollection.
        binding.btnTagFavorite.setOnClickListener {
            type = 3
            showVideoAd()
        }

        binding.searchContainer.setOnClickListener {

        }

        // The position indexes hotQuotesList, and action 7 opens that quote.
        hotQuotesAdapter.setOnItemClickListener { adapter, view, position ->
            type = 7
            pos = position
            showVideoAd()
        }

        // The position indexes quoteCollectionList, which at that moment may hold collected quotes
        // or search results. Action 8 opens that item.
        quoteCollectionAdapter.setOnItemClickListener { adapter, view, position ->
            type = 8
            pos = position
            showVideoAd()
        }

        binding.llLike.setOnClickListener {
            type = 5
            showVideoAd()
        }

        binding.llCollect.setOnClickListener {
            type = 6
            showVideoAd()
        }

        binding.llShare.setOnClickListener {
            type = 10
            showVideoAd()
        }

        binding.clTodayQuote.setOnClickListener {
            type = 9
            showVideoAd()
        }

        /**
         * 监听输入文字
         */
        binding.tvSearchHint.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            @SuppressLint("NotifyDataSetChanged")
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Non-empty input hides the collection block and searches. Clearing the field
                // shows the block again and lists the collected quotes in place of the results.
                if (s != null && s.isNotEmpty()) {
                    binding.clQuoteCollection.visibility = View.GONE
                    searchData()
                } else {
                    binding.clQuoteCollection.visibility = View.VISIBLE
                    addQuoteCollection()
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * 分享台词
     */
    private fun shareQuote(quoteItem: QuoteItem) {
        // Builds, for example, 「Name」(1994), a blank line, the quote, then a blank line and the
        // English line if present, and finally the app signature. A missing year or missing
        // English text drops its part.
        val shareText = StringBuilder().apply {
            append("「${quoteItem.movieName}」")
            if (!quoteItem.movieYear.isNullOrEmpty()) {
                append("(${quoteItem.movieYear}) ")
            }
            append("\n\n")
            append(quoteItem.quoteContent)
            if (!quoteItem.quoteContentEn.isNullOrEmpty()) {
                append("\n\n")
                append(quoteItem.quoteContentEn)
            }
            append("\n\n——来自「电影台词精选」APP")
        }.toString()
        // ACTION_SEND with type text/plain and EXTRA_TEXT lets any app that accepts shared plain
        // text receive the quote.
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, shareText)
        }
        // If starting the chooser throws, the exception message is shown in a toast.
        try {
            startActivity(Intent.createChooser(intent, "分享台词"))
        } catch (e: Exception) {
            Toaster.show("分享失败：${e.message}")
        }
    }

    /**
     * 搜索数据
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun searchData() {
        LitePal.where(
            "quotecontent like ? or moviename like ?",
            "%${binding.tvSearchHint.text}%",
            "%${binding.tvSearchHint.text}%"
        )
            .find(QuoteItem::class.java).apply {
                if (this != null) {
                    // Results go into the same list and adapter as the collected quotes and
                    // replace them until the field is cleared.
                    binding.clQuoteCollection.visibility = View.GONE
                    quoteCollectionList.clear()
                    quoteCollectionList.addAll(this)
                    quoteCollectionAdapter.notifyDataSetChanged()
                }
            }
    }

    /**
     * Highlights the tag at position and reloads data for it. Positions map to quote types: 0 to
     * 2, 1 to 1 and 2 to 3. Position 3 loads collected quotes of any type.
     */
    private fun setSelectedTag(position: Int) {
        // Resets all four tags first, so only the chosen one keeps the highlight.
        binding.btnTagHot.setBackgroundResource(R.drawable.bg_card_collection)
        binding.btnTagClassic.setBackgroundResource(R.drawable.bg_card_collection)
        binding.btnTagNew.setBackgroundResource(R.drawable.bg_card_collection)
        binding.btnTagFavorite.setBackgroundResource(R.drawable.bg_card_collection)

        when (position) {
            0 -> {
                binding.btnTagHot.setBackgroundResource(R.drawable.bg_gradient_blue)

                hotQuotesList.clear()
                val hotList = LitePal.where("type = ?", "2")
                    .order("RANDOM()")
                    .limit(10)
                    .find(QuoteItem::class.java)
                hotQuotesList.addAll(hotList)
                hotQuotesAdapter.notifyDataSetChanged()

            }

            1 -> {
                binding.btnTagClassic.setBackgroundResource(R.drawable.bg_gradient_blue)

                hotQuotesList.clear()
                val hotList = LitePal.where("type = ?", "1")
                    .order("RANDOM()")
                    .limit(10)
                    .find(QuoteItem::class.java)
                hotQuotesList.addAll(hotList)
                hotQuotesAdapter.notifyDataSetChanged()
            }

            2 -> {
                binding.btnTagNew.setBackgroundResource(R.drawable.bg_gradient_blue)

                hotQuotesList.clear()
                val hotList = LitePal.where("type = ?", "3")
                    .order("RANDOM()")
                    .limit(10)
                    .find(QuoteItem::class.java)
                hotQuotesList.addAll(hotList)
                hotQuotesAdapter.notifyDataSetChanged()
            }

            3 -> {
                binding.btnTagFavorite.setBackgroundResource(R.drawable.bg_gradient_blue)

                // No type filter here, so every collected quote is listed.
                LitePal.where("iscollected = ?", "1").find(QuoteItem::class.java).apply {
                    if (this != null) {
                        quoteCollectionList.clear()
                        quoteCollectionList.addAll(this)
                        quoteCollectionAdapter.notifyDataSetChanged()
                    }
                }

            }
        }

        binding.clQuoteCollection.visibility = if (position == 3) View.GONE else View.VISIBLE

        // Runs after the type branches, so their collection list is reloaded with the selectTag
        // filter; position 3 keeps every collected quote it loaded.
        if (position != 3) addQuoteCollection()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun fragmentAdClose() {
        super.fragmentAdClose()
        // Posts the action to the main thread's queue, so it runs after the ad-close callback
        // returns, not inside it.
        binding.root.post {
            when (type) {
                // Codes 0 to 3 double as the tag position, in the order hot, classic, new,
                // favorite.
                0, 1, 2, 3 -> setSelectedTag(type)
                4 -> {
                    // pos was set by the heart click in this row. For example, isLike false with
                    // likeCount 5 becomes true with 6, then the row is saved and redrawn.
                    val quote = hotQuotesList[pos]
                    quote.isLike = !quote.isLike
                    if (quote.isLike) {
                        quote.likeCount += 1
                    } else {
                        quote.likeCount -= 1
                    }
                    quote.save()
                    hotQuotesAdapter.notifyItemChanged(pos)
                }

                5 -> {
                    // Same toggle as action 4, applied to the card: icon first, then count, then
                    // save. Unliking a card at 12 shows 11.
                    todayQuote.isLike = !todayQuote.isLike
                    binding.ivLike.setImageResource(
                        if (todayQuote.isLike) {
                            R.drawable.ic_heart_red
                        } else {
                            R.drawable.ic_heart
                        }
                    )
                    todayQuote.likeCount += if (todayQuote.isLike) 1 else -1
                    binding.tvLikeCount.text = todayQuote.likeCount.toString()
                    todayQuote.save()
                }

                6 -> {
                    todayQuote.isCollected = !todayQuote.isCollected
                    binding.ivCollect.setImageResource(
                        if (todayQuote.isCollected) {
                            R.drawable.ic_bookmark_y
                        } else {
                            R.drawable.ic_bookmark
                        }
                    )
                    todayQuote.save()

                    // Reloads the vertical list with every collected quote, so a newly collected
                    // card appears there and an uncollected one drops out.
                    LitePal.where("iscollected = ?", "1").find(QuoteItem::class.java).apply {
                        if (this != null) {
                            quoteCollectionList.clear()
                            quoteCollectionList.addAll(this)
                            quoteCollectionAdapter.notifyDataSetChanged()
                        }
                    }
                }

                7 -> {
                    val quote = hotQuotesList[pos]
                    // Opens the detail screen with the database id of the tapped quote.
                    MovieQuotesActivity.start(requireContext(), quote.id)
                }

                8 -> {
                    val quote = quoteCollectionList[pos]
                    MovieQuotesActivity.start(requireContext(), quote.id)
                }

                9 -> {
                    MovieQuotesActivity.start(requireContext(), todayQuote.id)
                }

                10 -> {
                    shareQuote(todayQuote)
                }
            }
        }
    }
}
