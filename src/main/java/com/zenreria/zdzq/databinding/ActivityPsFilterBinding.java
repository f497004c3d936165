/*
 * Gives the filter screen typed access to its picture view, filter list and top bar. Either
 * inflate overload builds the views and hands the root to bind. bind finds each child by id in a
 * fixed order, wraps the top bar in its own LayTopbarBinding, and only then calls the private
 * constructor, so a half-filled holder is never returned.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.zenreria.zdzq.R;
import com.zero.magicshow.core.widget.MagicImageView;

/**
 * Holds the views of the activity_ps_filter layout (filter on a picture).
 */
public final class ActivityPsFilterBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final MagicImageView magicImage;

  @NonNull
  public final RecyclerView recyclerFilter;

  /**
   * Holds a nested binding rather than a view: bind finds the child with id topBar and passes it
   * to LayTopbarBinding.bind.
   */
  @NonNull
  public final LayTopbarBinding topBar;

  private ActivityPsFilterBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull MagicImageView magicImage,
      @NonNull RecyclerView recyclerFilter,
      @NonNull LayTopbarBinding topBar) {
    this.rootView = rootView;
    this.magicImage = magicImage;
    this.recyclerFilter = recyclerFilter;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when a parent is given, so the parent only supplies
   * layout params for the root. When attachToParent is true the root is added by hand, which needs
   * a non-null parent.
   */
  @NonNull
  public static ActivityPsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ps_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPsFilterBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.magic_image;
      MagicImageView magicImage = ViewBindings.findChildViewById(rootView, id);
      if (magicImage == null) {
        break missingId;
      }

      id = R.id.recycler_filter;
      RecyclerView recyclerFilter = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFilter == null) {
        break missingId;
      }

      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      LayTopbarBinding binding_topBar = LayTopbarBinding.bind(topBar);

      return new ActivityPsFilterBinding((QMUIWindowInsetLayout2) rootView,
          magicImage, recyclerFilter, binding_topBar);
    }
    // For example, when recycler_filter is absent, id still holds that id after the break, so the
    // message names recycler_filter rather than the magic_image id checked before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
