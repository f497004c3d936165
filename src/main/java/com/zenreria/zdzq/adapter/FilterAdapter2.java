/*
 * Shows each caller-supplied FilterModel2 as an icon and a title. The overlay image iv_item2 is
 * visible only on the row at baseCheckPosition, which starts at the first row.
 */
package com.zenreria.zdzq.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.zdzq.R;
import com.zenreria.zdzq.entity.FilterModel2;

import java.util.List;

public class FilterAdapter2 extends BaseCheckPositionAdapter<FilterModel2, BaseViewHolder> {
    public FilterAdapter2(List<FilterModel2> data) {
        super(R.layout.item_filter2, data);
        baseCheckPosition=0;
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterModel2 item) {
        helper.setImageResource(R.id.iv_item1,item.getIcon());
        helper.setText(R.id.tv_item,item.getTitle());
        helper.setVisible(R.id.iv_item2,baseCheckPosition==getItemPosition(item));
    }
}
