/*
 * Binds the activity_effects views to final fields under a QMUIWindowInsetLayout2 root: a Button,
 * the filter RecyclerView, the top bar and the video view. inflate creates the tree and bind
 * resolves the four ids; code that already has an inflated tree can call bind alone.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenreria.zdzq.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

public final class ActivityEffectsBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final Button btnInverted;

  @NonNull
  public final RecyclerView recyclerFilter;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final VideoView videoView;

  /**
   * Reached only through bind, so no field can be null.
   */
  private ActivityEffectsBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull Button btnInverted, @NonNull RecyclerView recyclerFilter,
      @NonNull QMUITopBarLayout topBar, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.btnInverted = btnInverted;
    this.recyclerFilter = recyclerFilter;
    this.topBar = topBar;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEffectsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEffectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own view. The parent, if any,
    // only supplies layout params before the explicit addView.
    View root = inflater.inflate(R.layout.activity_effects, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEffectsBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in field order. The first that returns null breaks to the code after
    // the block, with id still naming that view.
    missingId: {
      id = R.id.btn_inverted;
      Button btnInverted = ViewBindings.findChildViewById(rootView, id);
      if (btnInverted == null) {
        break missingId;
      }

      id = R.id.recycler_filter;
      RecyclerView recyclerFilter = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFilter == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ActivityEffectsBinding((QMUIWindowInsetLayout2) rootView, btnInverted,
          recyclerFilter, topBar, videoView);
    }
    // Builds the message from the resource name of id, for example package:id/btn_inverted, and
    // throws NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
