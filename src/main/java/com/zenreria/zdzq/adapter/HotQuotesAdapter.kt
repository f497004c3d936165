/*
 * Fills each hot-quotes card from a QuoteItem as BaseQuickAdapter binds it.
 */
package com.zenreria.zdzq.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenreria.zdzq.R
import com.zenreria.zdzq.entity.QuoteItem
import com.zenreria.zdzq.util.loadCover

/**
 * The horizontal hot-quotes cards of the quotes tab; iv_like is the heart the tab toggles.
 */
class HotQuotesAdapter(data: MutableList<QuoteItem>) :
    BaseQuickAdapter<QuoteItem, BaseViewHolder>(R.layout.item_hot_quote, data) {

    override fun convert(holder: BaseViewHolder, item: QuoteItem) {
        holder.getView<ImageView>(R.id.iv_movie_cover).loadCover(item.movieCoverUrl)
        holder.setText(R.id.tv_movie_name, item.movieName)
        holder.setText(R.id.tv_quote_content, item.quoteContent)
        // The count is turned into text first, because setText with a plain Int would be taken as
        // a string resource id.
        holder.setText(R.id.tv_like_count, item.likeCount.toString())
        // Both heart states are set on each bind, so a recycled card never keeps the red heart of
        // an earlier, liked quote.
        holder.setImageResource(
            R.id.iv_like,
            if (item.isLike) R.drawable.ic_heart_red else R.drawable.ic_heart
        )
    }
}
