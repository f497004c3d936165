/*
 * Connects the picture menu's clickable views to ItemPicActivity.onViewClicked and later detaches
 * them. The constructor looks up each of the nine ids in the source view, stores it in a field and
 * sets a debouncing listener that forwards the clicked view to the activity, which then switches
 * on its id. unbind drops the target and clears every listener, and may be called only once.
 */
package com.zenreria.zdzq.activty;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.zdzq.R;

public class ItemPicActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to refuse a second call.
   */
  private ItemPicActivity target;

  private View backView;

  private View img2View;

  private View img1View;

  private View img4View;

  private View ritem1View;

  private View ritem2View;

  private View ritem3View;

  private View ritem4View;

  private View img3View;

  public ItemPicActivity_ViewBinding(ItemPicActivity target) {
    // Without an explicit source the window's decor view is searched, so ids anywhere in the
    // activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  public ItemPicActivity_ViewBinding(final ItemPicActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this description when the id is absent
    // from source, so a layout missing any of these ids fails at bind time instead of on click.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables them, so a
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img2, "method 'onViewClicked'");
    img2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img1, "method 'onViewClicked'");
    img1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img4, "method 'onViewClicked'");
    img4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ritem1, "method 'onViewClicked'");
    ritem1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ritem2, "method 'onViewClicked'");
    ritem2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ritem3, "method 'onViewClicked'");
    ritem3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ritem4, "method 'onViewClicked'");
    ritem4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img3, "method 'onViewClicked'");
    img3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener drops the reference the anonymous listener holds to the activity, so
    // the views no longer keep it reachable.
    backView.setOnClickListener(null);
    backView = null;
    img2View.setOnClickListener(null);
    img2View = null;
    img1View.setOnClickListener(null);
    img1View = null;
    img4View.setOnClickListener(null);
    img4View = null;
    ritem1View.setOnClickListener(null);
    ritem1View = null;
    ritem2View.setOnClickListener(null);
    ritem2View = null;
    ritem3View.setOnClickListener(null);
    ritem3View = null;
    ritem4View.setOnClickListener(null);
    ritem4View = null;
    img3View.setOnClickListener(null);
    img3View = null;
  }
}
