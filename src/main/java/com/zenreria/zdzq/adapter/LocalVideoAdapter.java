/*
 * Shows each string item, a path or address that Glide can load, as a picture in the row's
 * ImageView. Binding a recycled view starts a new request for that view, which replaces the image
 * it showed before.
 */
package com.zenreria.zdzq.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.zdzq.R;

import java.util.List;

public class LocalVideoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public LocalVideoAdapter(List<String> data) {
        super(R.layout.item_local_video, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView img = helper.getView(R.id.img);
        Glide.with(getContext()).load(item).into(img);
    }
}
