/*
 * Binds the activity_my_works layout to its two required views, a RecyclerView and a top bar,
 * under a QMUIWindowInsetLayout2 root. inflate creates the tree and passes it to bind. bind finds
 * both views by id and constructs the binding, or throws naming whichever id it could not find
 * first.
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

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.zenreria.zdzq.R;

/**
 * Binding for activity_my_works (the saved videos).
 */
public final class ActivityMyWorksBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final RecyclerView recyclerWorks;

  @NonNull
  public final QMUITopBarLayout topBar;

  /**
   * Only bind builds instances, after both views were found.
   */
  private ActivityMyWorksBinding(@NonNull QMUIWindowInsetLayout2 rootView, @NonNull RecyclerView recyclerWorks, @NonNull QMUITopBarLayout topBar) {
    this.rootView = rootView;
    this.recyclerWorks = recyclerWorks;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the parent lends LayoutParams while the return value stays the layout
    // root for bind.
    View root = inflater.inflate(R.layout.activity_my_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWorksBinding bind(@NonNull View rootView) {
    // Order is recycler_works then topBar; if both were missing, only recycler_works would be
    // reported because the first failure breaks out.
    int id;
    missingId: {
      id = R.id.recycler_works;
      RecyclerView recyclerWorks = ViewBindings.findChildViewById(rootView, id);
      if (recyclerWorks == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // A root that is not a QMUIWindowInsetLayout2 makes this cast throw ClassCastException.
      return new ActivityMyWorksBinding((QMUIWindowInsetLayout2) rootView, recyclerWorks, topBar);
    }
    // Converts the missing id into its resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
