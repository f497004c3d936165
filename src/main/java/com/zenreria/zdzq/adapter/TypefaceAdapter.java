/*
 * Previews each Typeface by applying it to the row's text view, which keeps whatever text its
 * layout sets. The row at baseCheckPosition gets the checked background. The adapter starts with
 * no items, so callers must add the typefaces.
 */
package com.zenreria.zdzq.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.zdzq.R;

public class TypefaceAdapter extends BaseCheckPositionAdapter<Typeface, BaseViewHolder> {
    public TypefaceAdapter() {
        super(R.layout.item_typeface);
    }

    @Override
    protected void convert(BaseViewHolder helper, Typeface item) {
        TextView tv = helper.getView(R.id.tv_item);
        tv.setTypeface(item);
        if (getItemPosition(item) == baseCheckPosition) {
            tv.setBackgroundResource(R.mipmap.ic_typeface_item_check);
        } else {
            tv.setBackgroundResource(R.mipmap.ic_typeface_item);
        }
    }
}
