/*
 * Binds the activity_my_works_pic layout to a preview ImageView, a RecyclerView and a top bar
 * under a QMUIWindowInsetLayout2 root. inflate builds the tree and defers to bind. bind resolves
 * the three views by id in that order and constructs the binding only when all exist. Otherwise
 * bind throws naming the first missing id.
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

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.zenreria.zdzq.R;

/**
 * Holds the views of activity_my_works_pic (the saved pictures and a full-screen preview).
 */
public final class ActivityMyWorksPicBinding implements ViewBinding {
  /**
   * The root stays private and is returned, typed, by getRoot.
   */
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final RecyclerView recyclerWorks;

  @NonNull
  public final QMUITopBarLayout topBar;

  /**
   * Reachable only from bind, which has already checked each argument for null.
   */
  private ActivityMyWorksPicBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull ImageView ivPreview, @NonNull RecyclerView recyclerWorks,
      @NonNull QMUITopBarLayout topBar) {
    this.rootView = rootView;
    this.ivPreview = ivPreview;
    this.recyclerWorks = recyclerWorks;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyWorksPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWorksPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for LayoutParams; not attaching keeps the result as the layout root
    // that bind casts.
    View root = inflater.inflate(R.layout.activity_my_works_pic, parent, false);
    // A true attachToParent needs a real parent, since addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWorksPicBinding bind(@NonNull View rootView) {
    // If iv_preview is missing, the method breaks at once with id equal to R.id.iv_preview, and
    // the other two lookups never run.
    int id;
    missingId: {
      id = R.id.iv_preview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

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

      // The cast expects a QMUIWindowInsetLayout2 root; another root type throws
      // ClassCastException.
      return new ActivityMyWorksPicBinding((QMUIWindowInsetLayout2) rootView, ivPreview,
          recyclerWorks, topBar);
    }
    // The message shows the resource name of the failing id, which is easier to match against the
    // layout than the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
