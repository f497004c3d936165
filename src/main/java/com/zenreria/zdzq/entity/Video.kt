package com.zenreria.zdzq.entity

import java.io.Serializable

import org.litepal.crud.LitePalSupport

/**
 * A row of the video catalogue (table video). The tab filters on title, which carries 电影, 剧 or
 * 综艺. Serializable so it can travel in an Intent.
 */
data class Video(
    val id: Int = 0,
    //中文片名
    val title: String = "",
    //英文片名
    val titleEn: String? = null,
    //简介
    val description: String? = null,
    //封面
    val cover: String? = null,
    //播放地址
    val url: String? = null
) : Serializable, LitePalSupport()
