package com.zenreria.zdzq.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenreria.zdzq.R
import com.zenreria.zdzq.entity.Video

/**
 * The short vertical list of the video tab (the videos after the headline).
 */
class NewsAdapter : BaseQuickAdapter<Video, BaseViewHolder>(R.layout.item_news) {

    override fun convert(holder: BaseViewHolder, item: Video) {
        Glide.with(context)
            .load(item.cover)
            .placeholder(R.drawable.img_movie_placeholder)
            .error(R.drawable.img_movie_placeholder)
            .into(holder.getView<ImageView>(R.id.iv_cover))
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_title_en, item.titleEn)
    }
}
