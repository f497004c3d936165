/*
 * Binds the activity_item_video layout. inflate builds the views, and bind resolves twelve
 * required children by id in a fixed order. Only after all twelve are found does bind call the
 * private constructor, so an instance always has every field set. The twelve are a back image, a
 * frame, six item images and four ritem images, each held in a final public field. getRoot returns
 * the QMUIWindowInsetLayout at the top of the layout.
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

import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.zenreria.zdzq.R;

/**
 * Binding for activity_item_video (the video tools menu). Each tool button is an ImageView
 * with a word label beside it in the layout; the labels have no id.
 */
public final class ActivityItemVideoBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot with the narrower QMUIWindowInsetLayout type in place of
   * plain View.
   */
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout fl;

  /**
   * The numbered images are separate fields rather than an array. Adding or removing one means
   * changing four places to match: the field, a lookup block in bind, a constructor parameter and
   * its assignment.
   */
  @NonNull
  public final ImageView item1;

  @NonNull
  public final ImageView item2;

  @NonNull
  public final ImageView item3;

  @NonNull
  public final ImageView item4;

  @NonNull
  public final ImageView item5;

  @NonNull
  public final ImageView item6;

  @NonNull
  public final ImageView ritem1;

  @NonNull
  public final ImageView ritem2;

  @NonNull
  public final ImageView ritem3;

  @NonNull
  public final ImageView ritem4;

  /**
   * Parameters are positional, and eleven of them are ImageView. Swapping two image arguments in
   * the call from bind would still compile but would store one button under another's field.
   */
  private ActivityItemVideoBinding(@NonNull QMUIWindowInsetLayout rootView, @NonNull ImageView back, @NonNull FrameLayout fl, @NonNull ImageView item1, @NonNull ImageView item2, @NonNull ImageView item3, @NonNull ImageView item4, @NonNull ImageView item5, @NonNull ImageView item6, @NonNull ImageView ritem1, @NonNull ImageView ritem2, @NonNull ImageView ritem3, @NonNull ImageView ritem4) {
    this.rootView = rootView;
    this.back = back;
    this.fl = fl;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.item6 = item6;
    this.ritem1 = ritem1;
    this.ritem2 = ritem2;
    this.ritem3 = ritem3;
    this.ritem4 = ritem4;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's LayoutParams. It
    // also keeps the return value as the layout root, which bind expects.
    View root = inflater.inflate(R.layout.activity_item_video, parent, false);
    // parent has to be non-null on this branch. The single-argument inflate always passes null
    // with false and skips it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityItemVideoBinding bind(@NonNull View rootView) {
    // Trace: if item4 is absent, the lookups for back, fl and item1 to item3 succeed, then id
    // becomes R.id.item4. The null check breaks out of the block, and the thrown message names
    // item4.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.item1;
      ImageView item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      ImageView item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item3;
      ImageView item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.item4;
      ImageView item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }

      id = R.id.item5;
      ImageView item5 = ViewBindings.findChildViewById(rootView, id);
      if (item5 == null) {
        break missingId;
      }

      id = R.id.item6;
      ImageView item6 = ViewBindings.findChildViewById(rootView, id);
      if (item6 == null) {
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

      // Reached only when all twelve lookups returned views. The cast expects the root to be a
      // QMUIWindowInsetLayout and throws ClassCastException for any other root.
      return new ActivityItemVideoBinding((QMUIWindowInsetLayout) rootView, back, fl, item1, item2, item3, item4, item5, item6, ritem1, ritem2, ritem3, ritem4);
    }
    // Runs only after a break. The stored id is resolved to its full resource name so the message
    // identifies which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
