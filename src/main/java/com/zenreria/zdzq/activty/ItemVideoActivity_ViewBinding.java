/*
 * Connects the eleven clickable views of ItemVideoActivity to its onViewClicked method, then later
 * detaches them. The constructor finds each view by id under a source view, keeps the reference in
 * a field and installs a debouncing listener that forwards the clicked view. unbind removes every
 * listener and clears every reference. It may run at most once, because a second call finds target
 * already null and throws.
 */
package com.zenreria.zdzq.activty;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.zdzq.R;

public class ItemVideoActivity_ViewBinding implements Unbinder {
    /**
     * Assigned by the constructor and nulled by unbind; it also serves as the marker that the
     * bindings are still live.
     */
    private ItemVideoActivity target;

    /**
     * Each of these view fields holds one clickable view found by the constructor, kept only so
     * unbind can remove its listener later.
     */
    private View view7f080066;

    private View view7f08017b;

    private View view7f08017c;

    private View view7f08017e;

    private View view7f08017f;

    private View view7f080180;

    private View view7f080323;

    private View view7f080322;

    private View view7f080321;

    private View view7f08017d;

    private View view7f080320;

    /**
     * Uses the activity window's decor view as the search root, so every id below has to be
     * present in that hierarchy.
     */
    public ItemVideoActivity_ViewBinding(ItemVideoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ItemVideoActivity_ViewBinding(final ItemVideoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent under source, so a layout lacking any of
        // these buttons fails at bind time rather than leaving a click unwired; the description
        // string is used in that error message.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        view7f080066 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, and doClick passes the clicked view
        // on so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The same find, store and listen steps repeat for each remaining id; each lookup is
        // independent, so their order does not change behavior.
        view = Utils.findRequiredView(source, R.id.item1, "method 'onViewClicked'");
        view7f08017b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item2, "method 'onViewClicked'");
        view7f08017c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item4, "method 'onViewClicked'");
        view7f08017e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item5, "method 'onViewClicked'");
        view7f08017f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item6, "method 'onViewClicked'");
        view7f080180 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ritem4, "method 'onViewClicked'");
        view7f080323 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ritem3, "method 'onViewClicked'");
        view7f080322 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ritem2, "method 'onViewClicked'");
        view7f080321 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item3, "method 'onViewClicked'");
        view7f08017d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ritem1, "method 'onViewClicked'");
        view7f080320 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind fails here, before touching any view field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        // Clearing each listener drops the anonymous listener's hold on the activity, and nulling
        // the field then drops this object's hold on the view.
        view7f080066.setOnClickListener(null);
        view7f080066 = null;
        view7f08017b.setOnClickListener(null);
        view7f08017b = null;
        view7f08017c.setOnClickListener(null);
        view7f08017c = null;
        view7f08017e.setOnClickListener(null);
        view7f08017e = null;
        view7f08017f.setOnClickListener(null);
        view7f08017f = null;
        view7f080180.setOnClickListener(null);
        view7f080180 = null;
        view7f080323.setOnClickListener(null);
        view7f080323 = null;
        view7f080322.setOnClickListener(null);
        view7f080322 = null;
        view7f080321.setOnClickListener(null);
        view7f080321 = null;
        view7f08017d.setOnClickListener(null);
        view7f08017d = null;
        view7f080320.setOnClickListener(null);
        view7f080320 = null;
    }
}
