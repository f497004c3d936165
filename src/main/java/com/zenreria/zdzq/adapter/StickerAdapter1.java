/*
 * Shows the drawable ids from ThisUtils.getSticker(), one image per row, with no selection state.
 */
package com.zenreria.zdzq.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.zdzq.R;
import com.zenreria.zdzq.util.ThisUtils;

public class StickerAdapter1 extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public StickerAdapter1() {
        super(R.layout.item_sticker, ThisUtils.getSticker());
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setImageResource(R.id.iv_item, item);
    }
}
