/*
 * Holds one film quote with its film name, optional year and English text, cover URL and the
 * user's like and collect state; only the like count and flags are var, so they can change in
 * place, and the item can be saved through LitePal and passed as Serializable.
 */
package com.zenreria.zdzq.entity

import java.io.Serializable

import org.litepal.crud.LitePalSupport

data class QuoteItem(

    val id: Int,

    //影视名
    val movieName: String,
    //影视年份
    val movieYear: String? = null,
    //经典语句
    val quoteContent: String,
    //英文经典语句
    val quoteContentEn: String? = null,
    //影视封面
    val movieCoverUrl: String,
    //点赞数
    var likeCount: Int = 0,
    //是否点赞
    var isLike: Boolean = false,
    //是否收藏
    var isCollected: Boolean = false,
    val type: Int = 0,
    val bgColor: Int = 0
) : Serializable, LitePalSupport()
