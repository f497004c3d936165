/*
 * Wraps the activity_item_pic layout and keeps its root plus thirteen required children: one frame
 * layout and twelve image views, including the numbered img and ritem sets. inflate creates the
 * views and passes the root to bind. bind finds each child by id in a fixed sequence and builds
 * the binding only if none is missing. Otherwise it throws a NullPointerException carrying the
 * resource name of the first absent id, so fields on a returned binding are never null.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenreria.zdzq.R;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;

public final class ActivityItemPicBinding implements ViewBinding {
  /**
   * Typed as QMUIWindowInsetLayout, so bind requires the layout's root to be of that class.
   */
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView center;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final ImageView ritem1;

  @NonNull
  public final ImageView ritem2;

  @NonNull
  public final ImageView ritem3;

  @NonNull
  public final ImageView ritem4;

  @NonNull
  public final ImageView title;

  /**
   * Private; the only caller is bind, which passes every view after confirming it exists.
   */
  private ActivityItemPicBinding(@NonNull QMUIWindowInsetLayout rootView, @NonNull ImageView back,
      @NonNull ImageView bg, @NonNull ImageView center, @NonNull FrameLayout fl,
      @NonNull ImageView img1, @NonNull ImageView img2, @NonNull ImageView img3,
      @NonNull ImageView img4, @NonNull ImageView ritem1, @NonNull ImageView ritem2,
      @NonNull ImageView ritem3, @NonNull ImageView ritem4, @NonNull ImageView title) {
    this.rootView = rootView;
    this.back = back;
    this.bg = bg;
    this.center = center;
    this.fl = fl;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.ritem1 = ritem1;
    this.ritem2 = ritem2;
    this.ritem3 = ritem3;
    this.ritem4 = ritem4;
    this.title = title;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityItemPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityItemPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent, when given, only provides the root's layout
    // params.
    View root = inflater.inflate(R.layout.activity_item_pic, parent, false);
    // Attaching requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityItemPicBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The lookup order is back, bg, center, fl, img1 to img4, ritem1 to ritem4, then title. The
    // first null breaks out of the block and skips every later lookup.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.center;
      ImageView center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.fl;
      // fl is the only FrameLayout among these children; if its id pointed at a view of another
      // type, the assignment would throw ClassCastException before the null check.
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img4;
      ImageView img4 = ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.ritem1;
      ImageView ritem1 = ViewBindings.findChildViewById(rootView, id);
      if (ritem1 == null) {
        break missingId;
      }

      id = R.id.ritem2;
      ImageView ritem2 = ViewBindings.findChildViewById(rootView, id);
      if (ritem2 == null) {
        break missingId;
      }

      id = R.id.ritem3;
      ImageView ritem3 = ViewBindings.findChildViewById(rootView, id);
      if (ritem3 == null) {
        break missingId;
      }

      id = R.id.ritem4;
      ImageView ritem4 = ViewBindings.findChildViewById(rootView, id);
      if (ritem4 == null) {
        break missingId;
      }

      id = R.id.title;
      ImageView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only with all thirteen children found; the cast fails with ClassCastException if
      // the root is not a QMUIWindowInsetLayout.
      return new ActivityItemPicBinding((QMUIWindowInsetLayout) rootView, back, bg, center, fl,
          img1, img2, img3, img4, ritem1, ritem2, ritem3, ritem4, title);
    }
    // Only a break reaches here. If back and bg exist but center does not, id equals R.id.center
    // and the message ends with its name in package:id/center form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
