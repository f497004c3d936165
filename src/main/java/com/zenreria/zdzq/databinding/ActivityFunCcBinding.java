/*
 * Binds the ten views of activity_fun_cc under a QMUIWindowInsetLayout2 root: two FrameLayouts, a
 * CropImageView from the cropper library, the RecyclerView recyclerCrop, the top bar, three
 * TextViews, the app's VideoSliceSeekBar and the VideoView. inflate turns the layout into views
 * and hands the root to bind, which either fills every field or throws.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.edmodo.cropper.CropImageView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.zenreria.zdzq.R;
import com.zenreria.zdzq.view.VideoSliceSeekBar;

/**
 * Binding for activity_fun_cc (时长剪辑): the video with a crop window over it, the range bar of
 * the part kept and the aspect presets.
 */
public final class ActivityFunCcBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final FrameLayout bannerView2;

  /**
   * This is a CropImageView from the com.edmodo.cropper package, not the app's own CropView that
   * ActivityCropBinding holds under the same field name.
   */
  @NonNull
  public final CropImageView cropView;

  @NonNull
  public final RecyclerView recyclerCrop;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final TextView tvTime2;

  @NonNull
  public final TextView tvVideoCutterTime;

  @NonNull
  public final VideoSliceSeekBar videoSeekBar;

  @NonNull
  public final VideoView videoView;

  /**
   * Called only by bind, with each view already checked for null.
   */
  private ActivityFunCcBinding(@NonNull QMUIWindowInsetLayout2 rootView, @NonNull FrameLayout bannerView, @NonNull FrameLayout bannerView2, @NonNull CropImageView cropView, @NonNull RecyclerView recyclerCrop, @NonNull QMUITopBarLayout topBar, @NonNull TextView tvTime1, @NonNull TextView tvTime2, @NonNull TextView tvVideoCutterTime, @NonNull VideoSliceSeekBar videoSeekBar, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.bannerView2 = bannerView2;
    this.cropView = cropView;
    this.recyclerCrop = recyclerCrop;
    this.topBar = topBar;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
    this.tvVideoCutterTime = tvVideoCutterTime;
    this.videoSeekBar = videoSeekBar;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFunCcBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFunCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params from it without
    // attaching it. The inflater then returns the root itself rather than the parent, which bind
    // needs.
    View root = inflater.inflate(R.layout.activity_fun_cc, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFunCcBinding bind(@NonNull View rootView) {
    int id;
    // The block ends in the return; every break lands on the two lines after it, where id holds
    // the view that was not found.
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

      id = R.id.crop_view;
      CropImageView cropView = ViewBindings.findChildViewById(rootView, id);
      if (cropView == null) {
        break missingId;
      }

      id = R.id.recycler_crop;
      RecyclerView recyclerCrop = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCrop == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_time1;
      TextView tvTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime1 == null) {
        break missingId;
      }

      id = R.id.tv_time2;
      TextView tvTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime2 == null) {
        break missingId;
      }

      id = R.id.tv_video_cutter_time;
      TextView tvVideoCutterTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCutterTime == null) {
        break missingId;
      }

      // The declared type decides the cast, so the view under video_seek_bar must be a
      // VideoSliceSeekBar or a subclass of it.
      id = R.id.video_seek_bar;
      VideoSliceSeekBar videoSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (videoSeekBar == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root is cast to QMUIWindowInsetLayout2; a different root class fails here with
      // ClassCastException, even when all ten views were found.
      return new ActivityFunCcBinding((QMUIWindowInsetLayout2) rootView, bannerView, bannerView2, cropView, recyclerCrop, topBar, tvTime1, tvTime2, tvVideoCutterTime, videoSeekBar, videoView);
    }
    // For a missing tv_video_cutter_time, for example, id was set to R.id.tv_video_cutter_time
    // just before its lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
