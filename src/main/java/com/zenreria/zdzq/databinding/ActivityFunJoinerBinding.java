/*
 * Wraps the activity_fun_joiner layout and exposes its root plus thirteen required children. Most
 * come in numbered pairs: two play buttons, two cutter rows, two range seek bars, two time labels
 * and two video views, alongside two banner frames and the top bar. inflate builds the tree and
 * passes it to bind, which looks up each child by id and constructs the binding only after all
 * thirteen are found. Any missing child stops binding with a NullPointerException naming the first
 * absent id, so a returned binding never has a null field.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaygoo.widget.RangeSeekBar;
import com.zenreria.zdzq.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

public final class ActivityFunJoinerBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final FrameLayout bannerView2;

  @NonNull
  public final QMUIAlphaImageButton ibPlay1;

  @NonNull
  public final QMUIAlphaImageButton ibPlay2;

  @NonNull
  public final LinearLayout llCutter1;

  @NonNull
  public final LinearLayout llCutter2;

  /**
   * Typed as the third-party RangeSeekBar, so the view with id sb_range_time1 in the layout must
   * be of that class.
   */
  @NonNull
  public final RangeSeekBar sbRangeTime1;

  @NonNull
  public final RangeSeekBar sbRangeTime2;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final TextView tvVideoCutterTime1;

  @NonNull
  public final TextView tvVideoCutterTime2;

  @NonNull
  public final VideoView videoView1;

  @NonNull
  public final VideoView videoView2;

  /**
   * Private, so callers get instances only through bind, which supplies the root and the thirteen
   * children in field order.
   */
  private ActivityFunJoinerBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull FrameLayout bannerView, @NonNull FrameLayout bannerView2,
      @NonNull QMUIAlphaImageButton ibPlay1, @NonNull QMUIAlphaImageButton ibPlay2,
      @NonNull LinearLayout llCutter1, @NonNull LinearLayout llCutter2,
      @NonNull RangeSeekBar sbRangeTime1, @NonNull RangeSeekBar sbRangeTime2,
      @NonNull QMUITopBarLayout topBar, @NonNull TextView tvVideoCutterTime1,
      @NonNull TextView tvVideoCutterTime2, @NonNull VideoView videoView1,
      @NonNull VideoView videoView2) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.bannerView2 = bannerView2;
    this.ibPlay1 = ibPlay1;
    this.ibPlay2 = ibPlay2;
    this.llCutter1 = llCutter1;
    this.llCutter2 = llCutter2;
    this.sbRangeTime1 = sbRangeTime1;
    this.sbRangeTime2 = sbRangeTime2;
    this.topBar = topBar;
    this.tvVideoCutterTime1 = tvVideoCutterTime1;
    this.tvVideoCutterTime2 = tvVideoCutterTime2;
    this.videoView1 = videoView1;
    this.videoView2 = videoView2;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFunJoinerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the root detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFunJoinerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here even when parent is given; parent then only shapes the root's
    // layout params.
    View root = inflater.inflate(R.layout.activity_fun_joiner, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached, so a missing child still throws
    // after the root has joined parent.
    return bind(root);
  }

  @NonNull
  public static ActivityFunJoinerBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so when a search yields null the break leaves id
    // holding exactly that view's id for the error below.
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

      id = R.id.ib_play1;
      QMUIAlphaImageButton ibPlay1 = ViewBindings.findChildViewById(rootView, id);
      if (ibPlay1 == null) {
        break missingId;
      }

      id = R.id.ib_play2;
      QMUIAlphaImageButton ibPlay2 = ViewBindings.findChildViewById(rootView, id);
      if (ibPlay2 == null) {
        break missingId;
      }

      id = R.id.ll_cutter1;
      LinearLayout llCutter1 = ViewBindings.findChildViewById(rootView, id);
      if (llCutter1 == null) {
        break missingId;
      }

      id = R.id.ll_cutter2;
      LinearLayout llCutter2 = ViewBindings.findChildViewById(rootView, id);
      if (llCutter2 == null) {
        break missingId;
      }

      id = R.id.sb_range_time1;
      // findChildViewById returns the requested type through an unchecked generic cast, so if this
      // id belonged to a view of another class the assignment would throw ClassCastException
      // rather than reach the null check.
      RangeSeekBar sbRangeTime1 = ViewBindings.findChildViewById(rootView, id);
      if (sbRangeTime1 == null) {
        break missingId;
      }

      id = R.id.sb_range_time2;
      RangeSeekBar sbRangeTime2 = ViewBindings.findChildViewById(rootView, id);
      if (sbRangeTime2 == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_video_cutter_time1;
      TextView tvVideoCutterTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCutterTime1 == null) {
        break missingId;
      }

      id = R.id.tv_video_cutter_time2;
      TextView tvVideoCutterTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCutterTime2 == null) {
        break missingId;
      }

      id = R.id.video_view1;
      VideoView videoView1 = ViewBindings.findChildViewById(rootView, id);
      if (videoView1 == null) {
        break missingId;
      }

      id = R.id.video_view2;
      VideoView videoView2 = ViewBindings.findChildViewById(rootView, id);
      if (videoView2 == null) {
        break missingId;
      }

      // Only reached after all thirteen lookups succeed; the root itself must be a
      // QMUIWindowInsetLayout2 or this cast throws.
      return new ActivityFunJoinerBinding((QMUIWindowInsetLayout2) rootView, bannerView,
          bannerView2, ibPlay1, ibPlay2, llCutter1, llCutter2, sbRangeTime1, sbRangeTime2, topBar,
          tvVideoCutterTime1, tvVideoCutterTime2, videoView1, videoView2);
    }
    // If ib_play2 is the first view not found, id equals R.id.ib_play2 and its full resource name,
    // package:id/ib_play2, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first failure, so a layout missing several views reports only the
    // earliest one in the order above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
