/*
 * Gives typed access to the views of the activity_show layout. Both inflate methods build the tree
 * from R.layout.activity_show and pass its root to bind. bind looks up five ids in a fixed order
 * and either returns a binding or throws, naming the first id it could not find. The private
 * constructor sets each final field once.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenreria.zdzq.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

public final class ActivityShowBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView bgv;

  @NonNull
  public final RecyclerView list1;

  @NonNull
  public final QMUIAlphaTextView qtvChange;

  @NonNull
  public final QMUITopBarLayout topBar;

  private ActivityShowBinding(@NonNull QMUIWindowInsetLayout2 rootView, @NonNull ImageView bg,
      @NonNull ImageView bgv, @NonNull RecyclerView list1, @NonNull QMUIAlphaTextView qtvChange,
      @NonNull QMUITopBarLayout topBar) {
    this.rootView = rootView;
    this.bg = bg;
    this.bgv = bgv;
    this.list1 = list1;
    this.qtvChange = qtvChange;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Stays false even when attaching, because true would make inflate return the parent, not the
    // layout's own root that bind needs.
    View root = inflater.inflate(R.layout.activity_show, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bg;
      // A view with this id but of another type throws ClassCastException at this typed assignment
      // instead of reaching the message below.
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bgv;
      ImageView bgv = ViewBindings.findChildViewById(rootView, id);
      if (bgv == null) {
        break missingId;
      }

      id = R.id.list1;
      RecyclerView list1 = ViewBindings.findChildViewById(rootView, id);
      if (list1 == null) {
        break missingId;
      }

      id = R.id.qtv_change;
      QMUIAlphaTextView qtvChange = ViewBindings.findChildViewById(rootView, id);
      if (qtvChange == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a QMUIWindowInsetLayout2.
      return new ActivityShowBinding((QMUIWindowInsetLayout2) rootView, bg, bgv, list1, qtvChange,
          topBar);
    }
    // Yields the id in package:id/name form, so a missing qtv_change ends the message with
    // id/qtv_change.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
