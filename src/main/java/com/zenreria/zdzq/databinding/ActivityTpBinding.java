/*
 * Gives typed access to the activity_tp layout's views: a frame, a controller container, three
 * images and the top bar. The inflate methods build the tree from R.layout.activity_tp and pass
 * its root to bind. bind looks up the six ids in order and either builds the binding or throws,
 * naming the first absent id.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenreria.zdzq.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

public final class ActivityTpBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final ConstraintLayout clVideoController;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final QMUITopBarLayout topBar;

  private ActivityTpBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull FrameLayout bannerView, @NonNull ConstraintLayout clVideoController,
      @NonNull ImageView ivImage, @NonNull ImageView ivMute, @NonNull ImageView ivPlay,
      @NonNull QMUITopBarLayout topBar) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.clVideoController = clVideoController;
    this.ivImage = ivImage;
    this.ivMute = ivMute;
    this.ivPlay = ivPlay;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTpBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the caller still has to attach the
    // result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, since attachToRoot true would return parent and bind would then
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_tp, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; the add happens before bind checks the
      // views.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bannerView;
      FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.cl_video_controller;
      // A view under cl_video_controller that is not a ConstraintLayout throws ClassCastException
      // at this assignment, not the missing-view message.
      ConstraintLayout clVideoController = ViewBindings.findChildViewById(rootView, id);
      if (clVideoController == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_mute;
      ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached once all six lookups return non-null; the cast requires the root element to be a
      // QMUIWindowInsetLayout2.
      return new ActivityTpBinding((QMUIWindowInsetLayout2) rootView, bannerView, clVideoController,
          ivImage, ivMute, ivPlay, topBar);
    }
    // Turns the failing id into package:id/name form, so the message ends in id/iv_mute when that
    // is the first view absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
