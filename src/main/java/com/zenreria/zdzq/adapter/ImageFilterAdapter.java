/*
 * Lists the filter types in Constants.FILTER_TYPES, each with the thumbnail and name that
 * FilterTypeHelper maps it to. The row at baseCheckPosition, the first row at the start, gets the
 * highlighted background.
 */
package com.zenreria.zdzq.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.zdzq.R;
import com.zero.magicshow.common.utils.Constants;
import com.zero.magicshow.common.utils.FilterTypeHelper;
import com.zero.magicshow.core.filter.utils.MagicFilterType;

import java.util.Arrays;

public class ImageFilterAdapter extends BaseCheckPositionAdapter<MagicFilterType, BaseViewHolder> {
    public ImageFilterAdapter() {
        // Arrays.asList keeps the array's fixed size, so adding items to this list or removing
        // them throws UnsupportedOperationException.
        super(R.layout.item_filter1, Arrays.asList(Constants.FILTER_TYPES));
        baseCheckPosition = 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, MagicFilterType item) {
        helper.setImageResource(R.id.iv_item, FilterTypeHelper.FilterType2Thumb(item));
        helper.setText(R.id.tv_item, FilterTypeHelper.FilterType2Name(item));
        if (getItemPosition(item) == baseCheckPosition) {
            helper.setBackgroundResource(R.id.fl_item,R.mipmap.ic_filter_item_bg1);
        } else {
            helper.setBackgroundResource(R.id.fl_item,R.mipmap.ic_filter_item_bg);
        }
    }
}
