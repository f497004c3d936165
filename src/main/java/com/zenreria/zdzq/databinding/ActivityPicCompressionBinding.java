/*
 * Binds the activity_pic_compression layout to fifteen required views under a
 * QMUIWindowInsetLayout2 root. The views are two banner frames, an image, a save TextView, a top
 * bar, tv1 and tv2, and eight type TextViews. inflate creates the tree and calls bind. bind
 * resolves each view by id in declaration order and builds the binding only once all fifteen are
 * found. If any is absent, bind throws naming the first one, so every field of an existing binding
 * is non-null.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.zenreria.zdzq.R;

/**
 * Holds the views of activity_pic_compression (picture, level and format choices, save).
 */
public final class ActivityPicCompressionBinding implements ViewBinding {
  /**
   * Private root, given out only by getRoot typed as QMUIWindowInsetLayout2.
   */
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final FrameLayout bannerView2;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView save;

  /**
   * This field is named topbar and its id is R.id.topbar, in lower case. Other layouts in this
   * package use topBar, so code shared between screens cannot use one name for both.
   */
  @NonNull
  public final QMUITopBarLayout topbar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  /**
   * type1 through type8 are separate fields rather than an array. Adding a ninth needs a field, a
   * lookup in bind, a constructor parameter and an assignment, all in matching order.
   */
  @NonNull
  public final TextView type1;

  @NonNull
  public final TextView type2;

  @NonNull
  public final TextView type3;

  @NonNull
  public final TextView type4;

  @NonNull
  public final TextView type5;

  @NonNull
  public final TextView type6;

  @NonNull
  public final TextView type7;

  @NonNull
  public final TextView type8;

  /**
   * Arguments are positional, and twelve of them are TextView. Two swapped TextView arguments in
   * the call from bind would compile but bind the wrong label to a field.
   */
  private ActivityPicCompressionBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull FrameLayout bannerView, @NonNull FrameLayout bannerView2, @NonNull ImageView iv,
      @NonNull TextView save, @NonNull QMUITopBarLayout topbar, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView type1, @NonNull TextView type2,
      @NonNull TextView type3, @NonNull TextView type4, @NonNull TextView type5,
      @NonNull TextView type6, @NonNull TextView type7, @NonNull TextView type8) {
    // Assignments follow the parameter order, so each field holds the view bind found for the id
    // of the same name.
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.bannerView2 = bannerView2;
    this.iv = iv;
    this.save = save;
    this.topbar = topbar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.type1 = type1;
    this.type2 = type2;
    this.type3 = type3;
    this.type4 = type4;
    this.type5 = type5;
    this.type6 = type6;
    this.type7 = type7;
    this.type8 = type8;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPicCompressionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicCompressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root the parent's LayoutParams. It
    // also returns the layout root instead of the parent.
    View root = inflater.inflate(R.layout.activity_pic_compression, parent, false);
    // This branch requires a non-null parent because it calls addView. The single-argument inflate
    // passes null with false and never enters it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPicCompressionBinding bind(@NonNull View rootView) {
    // id records the last id tried. If type5 is absent, the nine lookups before it succeed, id
    // becomes R.id.type5, the check breaks, and type6 to type8 are never looked up.
    int id;
    missingId: {
      id = R.id.bannerView;
      FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.bannerView2;
      FrameLayout bannerView2 = ViewBindings.findChildViewById(rootView, id);
      if (bannerView2 == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // The id looked up here is topbar in lower case; a layout that used topBar instead would
      // fail this lookup and throw.
      id = R.id.topbar;
      QMUITopBarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.type1;
      TextView type1 = ViewBindings.findChildViewById(rootView, id);
      if (type1 == null) {
        break missingId;
      }

      id = R.id.type2;
      TextView type2 = ViewBindings.findChildViewById(rootView, id);
      if (type2 == null) {
        break missingId;
      }

      id = R.id.type3;
      TextView type3 = ViewBindings.findChildViewById(rootView, id);
      if (type3 == null) {
        break missingId;
      }

      id = R.id.type4;
      TextView type4 = ViewBindings.findChildViewById(rootView, id);
      if (type4 == null) {
        break missingId;
      }

      id = R.id.type5;
      TextView type5 = ViewBindings.findChildViewById(rootView, id);
      if (type5 == null) {
        break missingId;
      }

      id = R.id.type6;
      TextView type6 = ViewBindings.findChildViewById(rootView, id);
      if (type6 == null) {
        break missingId;
      }

      id = R.id.type7;
      TextView type7 = ViewBindings.findChildViewById(rootView, id);
      if (type7 == null) {
        break missingId;
      }

      id = R.id.type8;
      TextView type8 = ViewBindings.findChildViewById(rootView, id);
      if (type8 == null) {
        break missingId;
      }

      // All fifteen views were found by this point. The root must be a QMUIWindowInsetLayout2,
      // otherwise this cast throws ClassCastException.
      return new ActivityPicCompressionBinding((QMUIWindowInsetLayout2) rootView, bannerView,
          bannerView2, iv, save, topbar, tv1, tv2, type1, type2, type3, type4, type5, type6, type7,
          type8);
    }
    // Reached only through a break. The stored id is turned into its package:type/entry name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
