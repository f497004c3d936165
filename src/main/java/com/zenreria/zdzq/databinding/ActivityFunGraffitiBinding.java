/*
 * Inflates or wraps the activity_fun_graffiti layout and holds typed references to its root and
 * ten required child views. The one-argument inflate delegates to the three-argument form, which
 * inflates, optionally attaches the result, and hands it to bind. bind looks up every child by id
 * in a fixed order and builds an instance only once all of them are found. So every public field
 * is non-null on any returned object, and a missing child ends in a NullPointerException that
 * names it.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenreria.zdzq.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.zero.magicshow.widget.GraffitiView;

public final class ActivityFunGraffitiBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which returns it with its concrete
   * QMUIWindowInsetLayout2 type.
   */
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final FrameLayout bannerView2;

  @NonNull
  public final GraffitiView graffitiView;

  @NonNull
  public final QMUIAlphaImageButton ibGraffitiRubber;

  @NonNull
  public final LinearLayout llGraffiti;

  @NonNull
  public final RecyclerView recyclerGraffiti;

  @NonNull
  public final SeekBar seekBarGraffiti;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final TextView tvGraffitiSize;

  @NonNull
  public final VideoView videoView;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the arguments are
   * stored as given, without further checks.
   */
  private ActivityFunGraffitiBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull FrameLayout bannerView, @NonNull FrameLayout bannerView2,
      @NonNull GraffitiView graffitiView, @NonNull QMUIAlphaImageButton ibGraffitiRubber,
      @NonNull LinearLayout llGraffiti, @NonNull RecyclerView recyclerGraffiti,
      @NonNull SeekBar seekBarGraffiti, @NonNull QMUITopBarLayout topBar,
      @NonNull TextView tvGraffitiSize, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.bannerView2 = bannerView2;
    this.graffitiView = graffitiView;
    this.ibGraffitiRubber = ibGraffitiRubber;
    this.llGraffiti = llGraffiti;
    this.recyclerGraffiti = recyclerGraffiti;
    this.seekBarGraffiti = seekBarGraffiti;
    this.topBar = topBar;
    this.tvGraffitiSize = tvGraffitiSize;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityFunGraffitiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFunGraffitiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still passing parent lets the inflater take layout params from parent
    // without adding the root to it; adding happens separately below.
    View root = inflater.inflate(R.layout.activity_fun_graffiti, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a failed lookup throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityFunGraffitiBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labeled block is the single exit for failures: a null result breaks out with id still
    // set to that lookup, and only the full success path returns from inside it.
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

      id = R.id.graffiti_view;
      GraffitiView graffitiView = ViewBindings.findChildViewById(rootView, id);
      if (graffitiView == null) {
        break missingId;
      }

      id = R.id.ib_graffiti_rubber;
      QMUIAlphaImageButton ibGraffitiRubber = ViewBindings.findChildViewById(rootView, id);
      if (ibGraffitiRubber == null) {
        break missingId;
      }

      id = R.id.ll_graffiti;
      LinearLayout llGraffiti = ViewBindings.findChildViewById(rootView, id);
      if (llGraffiti == null) {
        break missingId;
      }

      id = R.id.recycler_graffiti;
      RecyclerView recyclerGraffiti = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGraffiti == null) {
        break missingId;
      }

      id = R.id.seek_bar_graffiti;
      SeekBar seekBarGraffiti = ViewBindings.findChildViewById(rootView, id);
      if (seekBarGraffiti == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_graffiti_size;
      TextView tvGraffitiSize = ViewBindings.findChildViewById(rootView, id);
      if (tvGraffitiSize == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a QMUIWindowInsetLayout2; any other root type
      // throws ClassCastException here instead of the missing-view error.
      return new ActivityFunGraffitiBinding((QMUIWindowInsetLayout2) rootView, bannerView,
          bannerView2, graffitiView, ibGraffitiRubber, llGraffiti, recyclerGraffiti,
          seekBarGraffiti, topBar, tvGraffitiSize, videoView);
    }
    // Reached only through a break. If bannerView and bannerView2 are found but graffiti_view is
    // not, id equals R.id.graffiti_view, and getResourceName gives its full name in
    // package:id/graffiti_view form.
    String missingId = rootView.getResources().getResourceName(id);
    // Views after the missing one are never looked up, so the message names only the first absent
    // id in the order above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
