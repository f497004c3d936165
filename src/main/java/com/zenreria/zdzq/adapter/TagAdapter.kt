/*
 * Shows a row of text tags with one selected. Each bind compares the row's position with
 * selectedPosition to pick the background. A tap moves the selection, rebinds the old and new
 * rows, then runs that tag's own callback.
 */
package com.zenreria.zdzq.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenreria.zdzq.R
import com.zenreria.zdzq.databinding.ItemTagBinding

class TagAdapter : BaseQuickAdapter<TagAdapter.TagItem,BaseViewHolder>(R.layout.item_tag){

    /**
     * Index of the selected row. It starts at 0, so the first tag shows as selected before any
     * tap.
     */
    private var selectedPosition = 0

    override fun convert(holder: BaseViewHolder, item: TagItem) {
        val binding = ItemTagBinding.bind(holder.itemView)

        binding.tvTag.text = item.name


        // 选中的tag使用选中背景
        if (holder.layoutPosition == selectedPosition) {
            binding.tvTag.setBackgroundResource(R.drawable.bg_tag_selected)
        } else {
            binding.tvTag.setBackgroundResource(R.drawable.bg_tag_normal)
        }

        holder.itemView.setOnClickListener {
            val previousPosition = selectedPosition
            selectedPosition = holder.layoutPosition
            // Both rows are rebound so only one keeps the selected background. For example,
            // tapping row 3 while row 1 is selected repaints 1 as normal and 3 as selected.
            notifyItemChanged(previousPosition) // 恢复之前选中的tag背景颜色
            notifyItemChanged(selectedPosition) // 设置新选中的tag背景颜色

            // The position passed is read when the tap happens, not when the row was bound.
            item.onItemClick?.invoke(item,holder.layoutPosition)
        }

    }

    /**
     * A null onItemClick means a tap only changes the selection.
     */
    data class TagItem(
        val name : String,
        val onItemClick : ((item: TagItem,position : Int) -> Unit)? = null
    )

}
