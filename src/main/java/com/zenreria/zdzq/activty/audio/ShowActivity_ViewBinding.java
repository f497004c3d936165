/*
 * Binds ShowActivity's top bar, change button and list fields from a source view and routes clicks
 * on the change button to onClick. unbind nulls those fields, removes the click listener and may
 * run only once.
 */
package com.zenreria.zdzq.activty.audio;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.zdzq.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ShowActivity_ViewBinding implements Unbinder {
    private ShowActivity target;

    private View view7f0802c8;

    public ShowActivity_ViewBinding(ShowActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShowActivity_ViewBinding(final ShowActivity target, View source) {
        this.target = target;

        View view;
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        // One lookup serves both the field and the click method, so the view is cast to
        // QMUIAlphaTextView for the field and also kept for unbind.
        view = Utils.findRequiredView(source, R.id.qtv_change, "field 'qtvChange' and method 'onClick'");
        target.qtvChange = Utils.castView(view, R.id.qtv_change, "field 'qtvChange'", QMUIAlphaTextView.class);
        view7f0802c8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Copying target into a local before clearing the field lets the activity's own fields
        // still be nulled below.
        ShowActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.qtvChange = null;
        target.list1 = null;

        view7f0802c8.setOnClickListener(null);
        view7f0802c8 = null;
    }
}
