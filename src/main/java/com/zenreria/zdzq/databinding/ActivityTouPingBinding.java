/*
 * Gives typed access to the frame, the four image buttons and the top bar of the activity_tou_ping
 * layout. Inflating builds the tree from R.layout.activity_tou_ping, and bind checks six ids in a
 * fixed order. It throws with the name of the first absent id, or otherwise wraps the views in a
 * binding whose final fields never change.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenreria.zdzq.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;

/**
 * Unlike the other bindings, the root here is QMUIWindowInsetLayout, not
 * QMUIWindowInsetLayout2. The top bar field and id are spelled topbar in lower case, and
 * R.id.topBar is a different id.
 */
public final class ActivityTouPingBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final QMUIAlphaImageButton qib1;

  @NonNull
  public final QMUIAlphaImageButton qib2;

  @NonNull
  public final QMUIAlphaImageButton qib3;

  @NonNull
  public final QMUIAlphaImageButton qib4;

  @NonNull
  public final QMUITopBarLayout topbar;

  private ActivityTouPingBinding(@NonNull QMUIWindowInsetLayout rootView, @NonNull FrameLayout fl,
      @NonNull QMUIAlphaImageButton qib1, @NonNull QMUIAlphaImageButton qib2,
      @NonNull QMUIAlphaImageButton qib3, @NonNull QMUIAlphaImageButton qib4,
      @NonNull QMUITopBarLayout topbar) {
    this.rootView = rootView;
    this.fl = fl;
    this.qib1 = qib1;
    this.qib2 = qib2;
    this.qib3 = qib3;
    this.qib4 = qib4;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTouPingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no parent layout params until the caller attaches
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTouPingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because true would make inflate return parent rather
    // than the inflated root that bind has to search and cast.
    View root = inflater.inflate(R.layout.activity_tou_ping, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true. It runs before bind, so a failing
      // bind leaves the root already added.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTouPingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      // The four buttons share one type, so which button lands in which field depends on the
      // layout ids alone.
      id = R.id.qib1;
      QMUIAlphaImageButton qib1 = ViewBindings.findChildViewById(rootView, id);
      if (qib1 == null) {
        break missingId;
      }

      id = R.id.qib2;
      QMUIAlphaImageButton qib2 = ViewBindings.findChildViewById(rootView, id);
      if (qib2 == null) {
        break missingId;
      }

      id = R.id.qib3;
      QMUIAlphaImageButton qib3 = ViewBindings.findChildViewById(rootView, id);
      if (qib3 == null) {
        break missingId;
      }

      id = R.id.qib4;
      QMUIAlphaImageButton qib4 = ViewBindings.findChildViewById(rootView, id);
      if (qib4 == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a QMUIWindowInsetLayout or a subtype.
      return new ActivityTouPingBinding((QMUIWindowInsetLayout) rootView, fl, qib1, qib2, qib3,
          qib4, topbar);
    }
    // The message names the first absent id in package:id/name form, ending in id/qib3 when only
    // qib3 is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
