package com.zenreria.zdzq.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenreria.zdzq.R
import com.zenreria.zdzq.entity.Video
import com.zenreria.zdzq.util.loadCover

/**
 * The horizontal poster strip of the video tab; also lists the similar videos on the detail screen.
 */
class MoreNewsAdapter : BaseQuickAdapter<Video, BaseViewHolder>(R.layout.item_more_news) {

    override fun convert(holder: BaseViewHolder, item: Video) {
        holder.getView<ImageView>(R.id.iv_cover).loadCover(item.cover)
        holder.setText(R.id.tv_title, item.title)
    }
}
