/*
 * Wraps the activity_fun_inverted layout, holding its root and five required children: a banner
 * frame, two check boxes, the top bar and a video view. inflate creates the view tree and passes
 * it to bind. bind returns an instance only when every child is found, so the public fields are
 * never null on a returned object.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenreria.zdzq.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

public final class ActivityFunInvertedBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final CheckBox cbInvertedAudio;

  @NonNull
  public final CheckBox cbInvertedVideo;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final VideoView videoView;

  /**
   * Private and reached only from bind, which passes the five views in the same order they were
   * looked up.
   */
  private ActivityFunInvertedBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull FrameLayout bannerView, @NonNull CheckBox cbInvertedAudio,
      @NonNull CheckBox cbInvertedVideo, @NonNull QMUITopBarLayout topBar,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.cbInvertedAudio = cbInvertedAudio;
    this.cbInvertedVideo = cbInvertedVideo;
    this.topBar = topBar;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFunInvertedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFunInvertedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this point the parent only supplies layout params; the root is attached, if at all, by
    // the explicit addView below.
    View root = inflater.inflate(R.layout.activity_fun_inverted, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFunInvertedBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order bannerView, cb_inverted_audio, cb_inverted_video, topBar,
    // video_view. A null result skips the rest and falls through to the throw, with id left at the
    // failed lookup.
    missingId: {
      id = R.id.bannerView;
      FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.cb_inverted_audio;
      CheckBox cbInvertedAudio = ViewBindings.findChildViewById(rootView, id);
      if (cbInvertedAudio == null) {
        break missingId;
      }

      id = R.id.cb_inverted_video;
      CheckBox cbInvertedVideo = ViewBindings.findChildViewById(rootView, id);
      if (cbInvertedVideo == null) {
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

      // Reached only when all five lookups returned views; the cast requires the root to be a
      // QMUIWindowInsetLayout2.
      return new ActivityFunInvertedBinding((QMUIWindowInsetLayout2) rootView, bannerView,
          cbInvertedAudio, cbInvertedVideo, topBar, videoView);
    }
    // If only video_view is absent, id equals R.id.video_view and the exception message ends with
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
