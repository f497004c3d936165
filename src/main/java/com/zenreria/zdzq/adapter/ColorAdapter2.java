/*
 * Paints each color int as a row's swatch and shows the marker view only on the row at
 * baseCheckPosition, which starts at 1 so the second color is marked. Positions are found by
 * equals, so with duplicate colors only the first copy can be marked.
 */
package com.zenreria.zdzq.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.zdzq.R;

import java.util.List;

public class ColorAdapter2 extends BaseCheckPositionAdapter<Integer, BaseViewHolder> {
    public ColorAdapter2(List<Integer> data) {
        super(R.layout.item_color2, data);
        baseCheckPosition = 1;
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {

        helper.setBackgroundColor(R.id.v_item1, item);
        helper.setVisible(R.id.v_item2, getItemPosition(item) == baseCheckPosition);
    }
}
