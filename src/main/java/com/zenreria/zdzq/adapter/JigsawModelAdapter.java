/*
 * Shows PuzzleLayout choices as previews inside rounded frames. The adapter starts with no data,
 * so callers must supply the layouts. baseCheckPosition starts at -1, which matches no bound row,
 * so nothing is highlighted until a caller sets a position.
 */
package com.zenreria.zdzq.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.zdzq.R;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.xiaopo.flying.puzzle.PuzzleLayout;
import com.xiaopo.flying.puzzle.SquarePuzzleView;

public class JigsawModelAdapter extends BaseCheckPositionAdapter<PuzzleLayout, BaseViewHolder> {
    public JigsawModelAdapter() {
        super(R.layout.item_jigsaw_model);
        baseCheckPosition = -1;
    }

    @Override
    protected void convert(BaseViewHolder helper, PuzzleLayout item) {
        QMUIFrameLayout qfl = helper.findView(R.id.qfl_item);
        // dp2px converts the 5dp corner radius to pixels for the current screen density; for
        // example, density 3 gives about 15px.
        qfl.setRadius(QMUIDisplayHelper.dp2px(getContext(), 5));
        SquarePuzzleView puzzleView = helper.getView(R.id.item_puzzle);
        puzzleView.setNeedDrawLine(true);
        puzzleView.setNeedDrawOuterLine(true);
        // With touch off, the preview ignores gestures and only draws the layout.
        puzzleView.setTouchEnable(false);
        puzzleView.setPuzzleLayout(item);
        if (getItemPosition(item) == baseCheckPosition) {
            qfl.setBackgroundColor(Color.parseColor("#FFEC44"));
            puzzleView.setLineColor(Color.BLACK);
        } else {
            qfl.setBackgroundColor(Color.parseColor("#412B5F"));
            puzzleView.setLineColor(Color.WHITE);
        }
    }
}
