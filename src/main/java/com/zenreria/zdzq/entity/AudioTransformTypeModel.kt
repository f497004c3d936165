/*
 * One audio output option: label, file type, optional encoder arguments, compression settings and
 * chosen state.
 */
package com.zenreria.zdzq.entity

data class AudioTransformTypeModel(
    val id: Int,
    val name: String,
    val type: String,
    val cmd :String? = null,
    val isCompress: Boolean = false,  //是否是压缩
    val compressRatio: Int = 0,      //压缩比
    val bitrate :  String? = null,  //码率
    val isCheck : Boolean = false
)
