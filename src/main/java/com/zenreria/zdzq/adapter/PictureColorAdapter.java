package com.zenreria.zdzq.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.zdzq.R;

import java.util.List;

/**
 * Colour swatches for the video doodle pen; the checked swatch shows its mark and getCheckData()
 * gives its colour.
 */
public class PictureColorAdapter extends BaseCheckPositionAdapter<Integer, BaseViewHolder> {
    public PictureColorAdapter(List<Integer> data) {
        super(R.layout.item_picture_color, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setBackgroundColor(R.id.v_color, item);
        helper.setVisible(R.id.v_check, getItemPosition(item) == baseCheckPosition);
    }
}
