/*
 * Titles each StickerModel.MusicModel row with its name, after cutting out a fixed suffix in
 * full-width brackets.
 */
package com.zenreria.zdzq.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.zdzq.R;
import com.zenreria.zdzq.entity.StickerModel;

import java.util.List;

public class IconAdapter extends BaseQuickAdapter<StickerModel.MusicModel, BaseViewHolder> {
    public IconAdapter(List<StickerModel.MusicModel> data) {
        super(R.layout.item_icon, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StickerModel.MusicModel item) {
        String name = item.getName();
        if (item.getName().contains("（蔡徐坤）")) {
            // replace removes every copy of the suffix, not only the first.
            name = item.getName().replace("（蔡徐坤）", "");
            // Only names that held the suffix also lose every ASCII "("; all other names keep
            // theirs.
            if (name.contains("(")) {
                name = name.replace("(", "");
            }
        }
        helper.setText(R.id.title, name);
    }
}
