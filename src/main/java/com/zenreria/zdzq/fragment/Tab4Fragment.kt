/*
 * Shows stored Video records in one tab: a horizontal tag strip filters them by title, and the
 * result fills three lists. doOnInit sets up the four RecyclerViews before initData, which uses
 * their lateinit adapters. A click in any video list records which list and position, then shows a
 * video ad. When the ad closes, fragmentAdClose reads those two fields to open the detail screen.
 */
package com.zenreria.zdzq.fragment

import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.zenreria.zdzq.activty.VideoDetailActivity
import com.zenreria.zdzq.ad.AdFragment
import com.zenreria.zdzq.adapter.HeadlineNewsAdapter
import com.zenreria.zdzq.adapter.MoreNewsAdapter
import com.zenreria.zdzq.adapter.NewsAdapter
import com.zenreria.zdzq.adapter.TagAdapter
import com.zenreria.zdzq.databinding.FragmentTab4Binding
import com.zenreria.zdzq.entity.Video
import org.litepal.LitePal

class Tab4Fragment : AdFragment<FragmentTab4Binding>() {

    /**
     * Title substring used by setData to build its LIKE pattern; the tag callbacks set it before
     * each reload.
     */
    private var tag = ""
    /**
     * Position of the last clicked item, read only in fragmentAdClose.
     */
    private var pos = -1
    /**
     * Which list was clicked (1 headline, 2 news, 3 more); with the initial -1 the when in
     * fragmentAdClose matches no branch.
     */
    private var type = -1

    private lateinit var tagAdapter: TagAdapter
    private lateinit var headlineNewsAdapter: HeadlineNewsAdapter
    private lateinit var newsAdapter: NewsAdapter
    private lateinit var moreNewsAdapter: MoreNewsAdapter

    override fun doOnInit() {
        initTagsRecyclerView()
        initHeadlineNewsRecyclerView()
        initNewsRecyclerView()
        initMoreNewsRecyclerView()

        // Must follow the four init calls, because initData and setData use all four adapters.
        initData()
    }

    private fun initTagsRecyclerView() {
        showFeedAd(binding.fl)
        tagAdapter = TagAdapter()
        binding.rvTags.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        binding.rvTags.adapter = tagAdapter
    }

    private fun initHeadlineNewsRecyclerView() {
        headlineNewsAdapter = HeadlineNewsAdapter()
        binding.rvHeadlineNews.layoutManager = LinearLayoutManager(mContext)
        binding.rvHeadlineNews.adapter = headlineNewsAdapter
    }

    private fun initNewsRecyclerView() {
        newsAdapter = NewsAdapter()
        binding.rvNews.layoutManager = LinearLayoutManager(mContext)
        binding.rvNews.adapter = newsAdapter
    }

    private fun initMoreNewsRecyclerView() {
        moreNewsAdapter = MoreNewsAdapter()
        binding.rvMoreNews.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        binding.rvMoreNews.adapter = moreNewsAdapter
    }

    private fun initData() {
        // Fills the lists once before any tag is chosen, using the initial tag.
        setData()
        val tags = listOf(
            TagAdapter.TagItem("热门") { item, position ->
                tag = ""
                setData()
            },
            TagAdapter.TagItem("电影") { item, position ->
                tag = item.name
                setData()
            },
            TagAdapter.TagItem("电视剧") { item, position ->
                // matches every title containing "剧"
                tag = "剧"
                setData()
            },
            TagAdapter.TagItem("综艺") { item, position ->
                tag = item.name
                setData()
            }
        )
        tagAdapter.setList(tags)
        // Each list stores its own type number so fragmentAdClose knows which adapter to read pos
        // from.
        headlineNewsAdapter.setOnItemClickListener { adapter, view, position ->
            type = 1
            pos = position
            showVideoAd()
        }
        newsAdapter.setOnItemClickListener { adapter, view, position ->
            type = 2
            pos = position
            showVideoAd()
        }
        moreNewsAdapter.setOnItemClickListener { adapter, view, position ->
            type = 3
            pos = position
            showVideoAd()
        }
    }

    private fun setData() {
        // A tag of "X" gives the pattern "%X%", matching any title containing X.
        val videos = LitePal.where("title like ?", "%$tag%").find(Video::class.java)
        val headlineNews = videos.take(1)
        headlineNewsAdapter.setList(headlineNews)
        // With six videos, headline shows item 0, news shows items 1 to 3, and the more list shows
        // all six, so the first four appear twice; take and drop never throw on short lists.
        val news = videos.drop(1).take(3)
        newsAdapter.setList(news)
        moreNewsAdapter.setList(videos)
    }

    override fun fragmentAdClose() {
        super.fragmentAdClose()
        // open the video that was clicked before the ad was shown
        binding.root.post {
            when (type) {
                1 -> {
                    val video = headlineNewsAdapter.getItem(pos)
                    Log.d("Tab4Fragment","video="+Gson().toJson(video))
                    VideoDetailActivity.start(mContext, video)
                }
                2 -> {
                    val video = newsAdapter.getItem(pos)
                    VideoDetailActivity.start(mContext, video)
                }
                3 -> {
                    val video = moreNewsAdapter.getItem(pos)
                    VideoDetailActivity.start(mContext, video)
                }
            }
        }
    }
}
