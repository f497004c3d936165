/*
 * Links PicCompressionActivity's annotated fields and its onClick method to views in a view tree.
 * The constructor looks up each id under the source view, casts it, and assigns it to the
 * activity. For type1–type7 and the save button it also attaches a click listener that forwards to
 * onClick. Those views are kept in fields so that unbind() can null every field it set and detach
 * each listener. unbind() may be called only once.
 */
package com.zenreria.zdzq.activty.funcation;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.zdzq.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class PicCompressionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which also marks the binding as cleared.
   */
  private PicCompressionActivity target;

  /**
   * Kept only so unbind() can remove the listener later; the same holds for the other ClickView
   * fields.
   */
  private View type1ClickView;

  private View type2ClickView;

  private View type3ClickView;

  private View type4ClickView;

  private View type5ClickView;

  private View type6ClickView;

  private View type7ClickView;

  private View saveClickView;

  public PicCompressionActivity_ViewBinding(PicCompressionActivity target) {
    // Searches from the window's decor view, so the layout must already be set on the activity or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public PicCompressionActivity_ViewBinding(final PicCompressionActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the view is missing or has the wrong
    // type.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    // One lookup serves both the field and the listener; castView checks that the found view is a
    // TextView.
    view = Utils.findRequiredView(source, R.id.type1, "field 'type1' and method 'onClick'");
    target.type1 = Utils.castView(view, R.id.type1, "field 'type1'", TextView.class);
    type1ClickView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding the view to
    // onClick, where the view's id picks the case.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type2, "field 'type2' and method 'onClick'");
    target.type2 = Utils.castView(view, R.id.type2, "field 'type2'", TextView.class);
    type2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type3, "field 'type3' and method 'onClick'");
    target.type3 = Utils.castView(view, R.id.type3, "field 'type3'", TextView.class);
    type3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type4, "field 'type4' and method 'onClick'");
    target.type4 = Utils.castView(view, R.id.type4, "field 'type4'", TextView.class);
    type4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.type5, "field 'type5' and method 'onClick'");
    target.type5 = Utils.castView(view, R.id.type5, "field 'type5'", TextView.class);
    type5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type6, "field 'type6' and method 'onClick'");
    target.type6 = Utils.castView(view, R.id.type6, "field 'type6'", TextView.class);
    type6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type7, "field 'type7' and method 'onClick'");
    target.type7 = Utils.castView(view, R.id.type7, "field 'type7'", TextView.class);
    type7ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // type8 gets a field but no listener, matching the ids listed in onClick.
    target.type8 = Utils.findRequiredViewAsType(source, R.id.type8, "field 'type8'", TextView.class);
    // Only the first banner container is bound; the second is looked up separately in doOnInit.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    // The save button has no field in the activity; only its click listener is attached.
    view = Utils.findRequiredView(source, R.id.save, "method 'onClick'");
    saveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PicCompressionActivity target = this.target;
    // A second unbind() call throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the activity holding no references to the views.
    target.topbar = null;
    target.iv = null;
    target.tv1 = null;
    target.type1 = null;
    target.type2 = null;
    target.type3 = null;
    target.type4 = null;
    target.tv2 = null;
    target.type5 = null;
    target.type6 = null;
    target.type7 = null;
    target.type8 = null;
    target.bannerView = null;

    // Removing each listener drops its reference back to the activity before the view is released.
    type1ClickView.setOnClickListener(null);
    type1ClickView = null;
    type2ClickView.setOnClickListener(null);
    type2ClickView = null;
    type3ClickView.setOnClickListener(null);
    type3ClickView = null;
    type4ClickView.setOnClickListener(null);
    type4ClickView = null;
    type5ClickView.setOnClickListener(null);
    type5ClickView = null;
    type6ClickView.setOnClickListener(null);
    type6ClickView = null;
    type7ClickView.setOnClickListener(null);
    type7ClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;
  }
}
