/*
 * Gives the text screen typed access to a text input, a text view, the picture, two lists and the
 * top bar. Either inflate overload delegates to bind, which finds each child by id in a fixed
 * order and wraps the top bar view in a LayTopbarBinding. It calls the private constructor only
 * once all six lookups succeeded; otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.zenreria.zdzq.R;

/**
 * Holds the views of the activity_ps_txt layout (text on a picture).
 */
public final class ActivityPsTxtBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final EditText etText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView recyclerColor;

  @NonNull
  public final RecyclerView recyclerTypeface;

  /**
   * A nested binding built in bind from the child with id topBar, not the bar view itself.
   */
  @NonNull
  public final LayTopbarBinding topBar;

  @NonNull
  public final TextView tvText;

  private ActivityPsTxtBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull EditText etText,
      @NonNull ImageView image,
      @NonNull RecyclerView recyclerColor,
      @NonNull RecyclerView recyclerTypeface,
      @NonNull LayTopbarBinding topBar,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.etText = etText;
    this.image = image;
    this.recyclerColor = recyclerColor;
    this.recyclerTypeface = recyclerTypeface;
    this.topBar = topBar;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPsTxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so a given parent only supplies layout params. When
   * attachToParent is true the root is added by hand, which needs a non-null parent.
   */
  @NonNull
  public static ActivityPsTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ps_txt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPsTxtBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.et_text;
      EditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.recycler_color;
      RecyclerView recyclerColor = ViewBindings.findChildViewById(rootView, id);
      if (recyclerColor == null) {
        break missingId;
      }

      id = R.id.recycler_typeface;
      RecyclerView recyclerTypeface = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTypeface == null) {
        break missingId;
      }

      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Built as soon as topBar is found, before tv_text is checked; if tv_text is then missing,
      // this nested binding is dropped and the exception names tv_text.
      LayTopbarBinding binding_topBar = LayTopbarBinding.bind(topBar);

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a QMUIWindowInsetLayout2, otherwise it throws
      // ClassCastException.
      return new ActivityPsTxtBinding((QMUIWindowInsetLayout2) rootView,
          etText, image, recyclerColor, recyclerTypeface, binding_topBar, tvText);
    }
    // For example, a layout lacking recycler_typeface breaks after three successful lookups, so
    // the message names recycler_typeface.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
