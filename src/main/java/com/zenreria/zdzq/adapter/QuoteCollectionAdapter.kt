/*
 * Fills each row of the quotes list from a QuoteItem: the film cover through loadCover, then the
 * quote text and the film name.
 */
package com.zenreria.zdzq.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenreria.zdzq.R
import com.zenreria.zdzq.entity.QuoteItem
import com.zenreria.zdzq.util.loadCover

/**
 * The vertical list of the quotes tab: collected quotes, or the search results.
 */
class QuoteCollectionAdapter(data: MutableList<QuoteItem>) :
    BaseQuickAdapter<QuoteItem, BaseViewHolder>(R.layout.item_quote_collection, data) {

    /**
     * Runs each time a row is bound or rebound, so every view in the row is set again here.
     */
    override fun convert(holder: BaseViewHolder, item: QuoteItem) {
        holder.getView<ImageView>(R.id.iv_movie_cover).loadCover(item.movieCoverUrl)
        holder.setText(R.id.tv_quote_content, item.quoteContent)
        holder.setText(R.id.tv_movie_name, item.movieName)
    }
}
