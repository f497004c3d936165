/*
 * Wraps the activity_item_radio layout and keeps its root plus twelve required children: one frame
 * layout and eleven image views, including the numbered item and ritem sets. inflate builds the
 * view tree and hands the root to bind. bind searches for each child by id in a fixed order and
 * creates the binding only when every search succeeds. A missing child causes a
 * NullPointerException that names the first absent id, so fields on a returned binding are always
 * set.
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

public final class ActivityItemRadioBinding implements ViewBinding {
  /**
   * Exposed through getRoot; its QMUIWindowInsetLayout type means the layout's root must be that
   * class for bind to succeed.
   */
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ImageView item1;

  @NonNull
  public final ImageView item2;

  @NonNull
  public final ImageView item3;

  @NonNull
  public final ImageView item4;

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
   * Private, so only bind creates instances, passing the twelve children in field order after
   * checking each one.
   */
  private ActivityItemRadioBinding(@NonNull QMUIWindowInsetLayout rootView, @NonNull ImageView back,
      @NonNull ImageView bg, @NonNull FrameLayout fl, @NonNull ImageView item1,
      @NonNull ImageView item2, @NonNull ImageView item3, @NonNull ImageView item4,
      @NonNull ImageView ritem1, @NonNull ImageView ritem2, @NonNull ImageView ritem3,
      @NonNull ImageView ritem4, @NonNull ImageView title) {
    this.rootView = rootView;
    this.back = back;
    this.bg = bg;
    this.fl = fl;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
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
  public static ActivityItemRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the caller must add the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityItemRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is attached only by the addView
    // below.
    View root = inflater.inflate(R.layout.activity_item_radio, parent, false);
    // A true attachToParent with a null parent fails at the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityItemRadioBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The search order is back, bg, fl, item1 to item4, ritem1 to ritem4, then title. Because id
    // is set before each search, a break leaves it naming the view that was not found.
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

      id = R.id.fl;
      // fl must be a FrameLayout in the layout; a view of another class under this id would throw
      // ClassCastException at this assignment instead of yielding null.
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

      // Reached only when all twelve lookups found a view; the cast requires the root to be a
      // QMUIWindowInsetLayout.
      return new ActivityItemRadioBinding((QMUIWindowInsetLayout) rootView, back, bg, fl, item1,
          item2, item3, item4, ritem1, ritem2, ritem3, ritem4, title);
    }
    // If every view through item3 is found but item4 is not, id equals R.id.item4 and
    // getResourceName gives package:id/item4 for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
