/*
 * Draws each sticker category from StickerModel.getStickerTypeModel() as its icon, or as its check
 * icon when the row is at baseCheckPosition.
 */
package com.zenreria.zdzq.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.zdzq.R;
import com.zenreria.zdzq.entity.StickerModel;

/**
 * Sticker category strip; no category is checked at first.
 */
public class StickerTypeAdapter extends BaseCheckPositionAdapter<StickerModel, BaseViewHolder> {
    public StickerTypeAdapter() {
        super(R.layout.item_sticker_type, StickerModel.getStickerTypeModel());
    }

    @Override
    protected void convert(BaseViewHolder helper, StickerModel item) {
        // An item of the list has an index of 0 or more, so while baseCheckPosition is -1 every
        // row shows its plain icon.
        helper.setImageResource(R.id.iv_item,
                getItemPosition(item) == baseCheckPosition ? item.getCheckIcon() : item.getIcon());
    }
}
