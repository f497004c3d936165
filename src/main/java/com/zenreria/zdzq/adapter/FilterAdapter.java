/*
 * Lists filters from FilterModels.loadFilter() with an icon and a title per row. The title at
 * baseCheckPosition, the first row at the start, is drawn in the caller's check color and every
 * other title in white.
 */
package com.zenreria.zdzq.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.zdzq.R;
import com.zenreria.zdzq.entity.FilterModels;

public class FilterAdapter extends BaseCheckPositionAdapter<FilterModels, BaseViewHolder> {
    /**
     * A packed color int passed straight to setTextColor, not a color resource id.
     */
    private final int mCheckColor;

    public FilterAdapter(int checkColor) {
        super(R.layout.item_filter, FilterModels.loadFilter());
        baseCheckPosition=0;
        mCheckColor = checkColor;
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterModels item) {
        helper.setImageResource(R.id.qiv2_item,item.getIcon());
        TextView tv = helper.getView(R.id.tv_item);
        tv.setText(item.getTitle());
        if (baseCheckPosition == getItemPosition(item)) {
            tv.setTextColor(mCheckColor);
        } else {
            tv.setTextColor(Color.WHITE);
        }
    }
}
