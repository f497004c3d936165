package com.zenreria.zdzq.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenreria.zdzq.R
import com.zenreria.zdzq.entity.Video
import com.zenreria.zdzq.util.loadCover

/**
 * The big headline card of the video tab (the first video of the chosen tag).
 */
class HeadlineNewsAdapter : BaseQuickAdapter<Video, BaseViewHolder>(R.layout.item_headline_news) {

    override fun convert(holder: BaseViewHolder, item: Video) {
        holder.getView<ImageView>(R.id.iv_cover).loadCover(item.cover)
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_description, item.description)
    }
}
