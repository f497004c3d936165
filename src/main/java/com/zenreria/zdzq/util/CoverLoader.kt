package com.zenreria.zdzq.util

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.zenreria.zdzq.R

/** Loads a movie or video cover with Glide, the placeholder showing until it loads or when it fails. */
fun ImageView.loadCover(url: String?) {
    Glide.with(this)
        .load(url)
        .placeholder(R.drawable.img_movie_placeholder)
        .error(R.drawable.img_movie_placeholder)
        .into(this)
}
