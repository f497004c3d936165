/*
 * Shows each Integer item as an image resource, and can add a gap after every row except the last.
 */
package com.zenreria.zdzq.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.zdzq.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

public class PsAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public PsAdapter(List<Integer> data) {
        super(R.layout.item_ps, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setImageResource(R.id.qib_item, item);
    }

    /**
     * Call this only after the adapter is attached to a RecyclerView, because it uses
     * getRecyclerView(). The dp value is converted once; for example, 8dp at density 2 gives 16px.
     * Each call adds one more decoration, and RecyclerView adds up their offsets.
     */
    public void initInterval(int interval) {
        final int intervalPx = QMUIDisplayHelper.dp2px(getContext(), interval);
        getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // getItemCount() is read at layout time, so the row without a gap is always the
                // current last item.
                if (parent.getChildAdapterPosition(view) != getItemCount() - 1) {
                    outRect.right = intervalPx;
                }
            }
        });
    }
}
