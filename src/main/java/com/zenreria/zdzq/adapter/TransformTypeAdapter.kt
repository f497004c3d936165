/*
 * Offers nine fixed audio output choices and keeps one of them checked. init builds the list with
 * MP3 checked. updateCheckPosition moves the check by swapping in copies, and convert styles each
 * row from its isCheck and isCompress flags. getCheckData reads the current choice back.
 */
package com.zenreria.zdzq.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenreria.zdzq.R
import com.zenreria.zdzq.entity.AudioTransformTypeModel

class TransformTypeAdapter : BaseQuickAdapter<AudioTransformTypeModel, BaseViewHolder>(
    R.layout.item_transform_type
) {

    init {
        // FLAC, WAV and OGG rely on the model defaults. Entries 7 to 9 are the compressed MP3
        // options, each with its own ratio and bitrate.
        val list = mutableListOf<AudioTransformTypeModel>()
        list.add(AudioTransformTypeModel(1, "MP3", "mp3", "-acodec libmp3lame -q:a 2", false, 0, null, true))
        list.add(AudioTransformTypeModel(2, "AAC", "aac", "-acodec aac -strict -2 -q:a 2", false, 0, null, false))
        list.add(AudioTransformTypeModel(3, "FLAC", "flac", "-acodec flac"))
        list.add(AudioTransformTypeModel(4, "WAV", "wav", "-acodec pcm_s16le"))
        list.add(AudioTransformTypeModel(5, "OGG", "ogg", "-acodec libvorbis -q:a 4"))
        list.add(AudioTransformTypeModel(6, "M4A", "m4a", "-acodec aac -strict -2 -q:a 2", false, 0, null, false))
        list.add(AudioTransformTypeModel(7, "低压缩", "mp3", "-acodec libmp3lame -q:a 0", true, 20, "320k", false))
        list.add(AudioTransformTypeModel(8, "中压缩", "mp3", "-acodec libmp3lame -q:a 4", true, 50, "128k", false))
        list.add(AudioTransformTypeModel(9, "高压缩", "mp3", "-acodec libmp3lame -q:a 9", true, 80, "64k", false))
        setNewInstance(list)
    }

    /**
     * first throws NoSuchElementException if no item is checked. The list starts with one checked,
     * and updateCheckPosition always checks the new item when it unchecks the old one.
     */
    fun getCheckData() = data.first { it.isCheck }

    /**
     * Returns true only when the check actually moved. Tapping the already checked row does
     * nothing and returns false.
     */
    fun updateCheckPosition(position: Int): Boolean {
        val checkedPosition =  data.indexOfFirst {
            it.isCheck
        }

        if (checkedPosition != position){

            // The model is immutable, so the check moves by replacing items with copies. For
            // example, moving from 0 to 6 unchecks MP3, checks the first compressed entry, then
            // rebinds both rows.
            data[checkedPosition] = data[checkedPosition].copy(isCheck = false)
            data[position] = data[position].copy(isCheck = true)
            notifyItemChanged(checkedPosition)
            notifyItemChanged(position)
            return  true
        }

        return false
    }

    override fun convert(holder: BaseViewHolder, item: AudioTransformTypeModel) {
        val  tvType = holder.getView<TextView>(R.id.tv_type)
        tvType.text = item.name
        if(item.isCheck){
            tvType.setBackgroundResource(R.drawable.bg_transform_type_check)
            tvType.setTextColor(ContextCompat.getColor(context, R.color.white))
        }else{
            tvType.setBackgroundResource(R.drawable.bg_transform_type_normal)
            tvType.setTextColor(ContextCompat.getColor(context, R.color.black))
        }
        // The compress icon is shown only for entries marked isCompress.
        if(item.isCompress){
            holder.setGone(R.id.iv_compress,false)
        }else{
            holder.setGone(R.id.iv_compress,true)
        }
    }
}
