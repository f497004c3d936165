/*
 * Wires the nine clickable views of the audio menu to ItemRadioActivity.onViewClicked and removes
 * that wiring on unbind. Each id is found in the source view, kept in a field and given a
 * debouncing listener that passes the clicked view on, so the activity tells them apart by id. The
 * fields exist so unbind can clear each listener, and target doubles as the bound flag that makes
 * a second unbind throw.
 */
package com.zenreria.zdzq.activty;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.zdzq.R;

public class ItemRadioActivity_ViewBinding implements Unbinder {
  private ItemRadioActivity target;

  private View backView;

  private View item1View;

  private View item2View;

  private View item3View;

  private View item4View;

  private View ritem3View;

  private View ritem1View;

  private View ritem2View;

  private View ritem4View;

  public ItemRadioActivity_ViewBinding(ItemRadioActivity target) {
    // Defaults to the window's decor view, which covers the activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  public ItemRadioActivity_ViewBinding(final ItemRadioActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with this description if the id is missing, so a layout without
    // any of these ids fails when binding starts.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // The debouncing wrapper lets one click through until the main thread re-enables clicks, so
    // rapid taps do not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item1, "method 'onViewClicked'");
    item1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item2, "method 'onViewClicked'");
    item2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item3, "method 'onViewClicked'");
    item3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item4, "method 'onViewClicked'");
    item4View = view;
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
    view = Utils.findRequiredView(source, R.id.ritem4, "method 'onViewClicked'");
    ritem4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind fails here instead of on a view field that is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners releases their hold on the activity; the fields are then nulled so
    // this object no longer references the views.
    backView.setOnClickListener(null);
    backView = null;
    item1View.setOnClickListener(null);
    item1View = null;
    item2View.setOnClickListener(null);
    item2View = null;
    item3View.setOnClickListener(null);
    item3View = null;
    item4View.setOnClickListener(null);
    item4View = null;
    ritem3View.setOnClickListener(null);
    ritem3View = null;
    ritem1View.setOnClickListener(null);
    ritem1View = null;
    ritem2View.setOnClickListener(null);
    ritem2View = null;
    ritem4View.setOnClickListener(null);
    ritem4View = null;
  }
}
