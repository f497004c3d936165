/*
 * Lists TransformTypeModel entries, by default those from ThisUtils.getVoiceType(), one row each
 * with the type text and a check icon. baseCheckPosition starts at 0, so the first row begins
 * checked.
 */
package com.zenreria.zdzq.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.zdzq.R;
import com.zenreria.zdzq.entity.TransformTypeModel;
import com.zenreria.zdzq.util.ThisUtils;

import java.util.List;

public class ChangeAdapter extends BaseCheckPositionAdapter<TransformTypeModel, BaseViewHolder> {
    public ChangeAdapter() {
        this(ThisUtils.getVoiceType());
    }

    public ChangeAdapter(List<TransformTypeModel> data) {
        super(R.layout.item_change, data);
        baseCheckPosition = 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, TransformTypeModel item) {
        helper.setText(R.id.tv_item, item.getType());
        ImageView check=helper.getView(R.id.check);
        // The icon is chosen only when a row is bound, so after baseCheckPosition changes, both
        // the old and the new rows must be rebound to redraw.
        if (getItemPosition(item) == baseCheckPosition) {
            check.setImageResource(R.mipmap.icon_check_sel);
        } else {
            check.setImageResource(R.mipmap.icon_check_nor);
        }
    }
}
