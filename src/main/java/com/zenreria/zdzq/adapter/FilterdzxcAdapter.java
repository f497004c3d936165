/*
 * Lists caller-supplied FilterModel entries with an icon resource and a title each. iv_item2 is
 * shown only where the row's position equals baseCheckPosition, which starts at 0, so the first
 * filter begins selected.
 */
package com.zenreria.zdzq.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.zdzq.R;
import com.zenreria.zdzq.entity.FilterModel;

import java.util.List;

public class FilterdzxcAdapter extends BaseCheckPositionAdapter<FilterModel, BaseViewHolder> {
    public FilterdzxcAdapter(List<FilterModel> data) {
        super(R.layout.item_filterdzxc, data);
        baseCheckPosition=0;
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterModel item) {
        helper.setImageResource(R.id.iv_item1,item.getIcon());
        helper.setText(R.id.tv_item,item.getTitle());
        helper.setVisible(R.id.iv_item2,baseCheckPosition==getItemPosition(item));
    }
}
