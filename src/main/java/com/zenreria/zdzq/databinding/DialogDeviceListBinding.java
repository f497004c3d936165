/*
 * Gives typed access to the children of the dialog_device_list layout under a ConstraintLayout
 * root. inflate builds the layout and passes the root to bind. bind looks up six views by id in
 * field order and returns a binding only when all are found, otherwise throwing with the first
 * missing id's resource name.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenreria.zdzq.R;

public final class DialogDeviceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * viewBg and viewLine are typed only as View, so any view class at view_bg or view_line
   * satisfies bind.
   */
  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewLine;

  private DialogDeviceListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv1,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvTip, @NonNull TextView tvTitle,
      @NonNull View viewBg, @NonNull View viewLine) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.recyclerView = recyclerView;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters for the root; attachToRoot stays false so the
    // returned view is the root. Attaching happens through addView, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Order matters for the error: with iv_1 and recycler_view present but tv_tip missing, id is
      // R.id.tv_tip at the break. tv_tip is then reported, and tv_title, view_bg and view_line are
      // not checked.
      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new DialogDeviceListBinding((ConstraintLayout) rootView, iv1, recyclerView, tvTip,
          tvTitle, viewBg, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
