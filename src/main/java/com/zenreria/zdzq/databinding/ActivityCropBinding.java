/*
 * Holds the fourteen views of activity_crop that are reached by id: the CropView, two
 * FrameLayouts, the LinearLayout llMusic, the SeekBar sbMusic, the play and save buttons, the top
 * bar and six TextViews. inflate builds the tree and passes its root to bind. bind looks up each
 * id under that root in a fixed order, then either builds the binding or throws, naming the first
 * id it could not find.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenreria.zdzq.R;
import com.zenreria.zdzq.view.CropView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

public final class ActivityCropBinding implements ViewBinding {
  /**
   * The layout's root, kept private and handed out through getRoot().
   */
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final FrameLayout bannerView2;

  @NonNull
  public final CropView cropView;

  @NonNull
  public final LinearLayout llMusic;

  @NonNull
  public final QMUIAlphaImageButton qibPlay;

  @NonNull
  public final QMUIAlphaImageButton qibSave;

  @NonNull
  public final SeekBar sbMusic;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvCrop;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final TextView tvTime2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and called only from bind, once all fourteen lookups have returned views, so each
   * field is final and non-null.
   */
  private ActivityCropBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull FrameLayout bannerView,
      @NonNull FrameLayout bannerView2,
      @NonNull CropView cropView,
      @NonNull LinearLayout llMusic,
      @NonNull QMUIAlphaImageButton qibPlay,
      @NonNull QMUIAlphaImageButton qibSave,
      @NonNull SeekBar sbMusic,
      @NonNull QMUITopBarLayout topBar,
      @NonNull TextView tvAll,
      @NonNull TextView tvCrop,
      @NonNull TextView tvPlay,
      @NonNull TextView tvTime1,
      @NonNull TextView tvTime2,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.bannerView2 = bannerView2;
    this.cropView = cropView;
    this.llMusic = llMusic;
    this.qibPlay = qibPlay;
    this.qibSave = qibSave;
    this.sbMusic = sbMusic;
    this.topBar = topBar;
    this.tvAll = tvAll;
    this.tvCrop = tvCrop;
    this.tvPlay = tvPlay;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating into a null parent without attaching: the root gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, because the inflater would otherwise
    // return the parent and bind needs the layout's own root. The parent is still used for the
    // root's layout params.
    View root = inflater.inflate(R.layout.activity_crop, parent, false);
    // A non-null parent is required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block takes the place of fourteen nested ifs: each failed lookup breaks out past
    // the return and reaches the exception.
    missingId: {
      // id is set before each search so that it still names the view when the search fails. For
      // example, if tv_time2 is absent, the twelve lookups before it succeed and the message names
      // tv_time2.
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
      // CropView is the app's own view class. The lookup's type comes from the variable, so a view
      // of another class under this id would fail with ClassCastException.
      CropView cropView = ViewBindings.findChildViewById(rootView, id);
      if (cropView == null) {
        break missingId;
      }

      id = R.id.ll_music;
      LinearLayout llMusic = ViewBindings.findChildViewById(rootView, id);
      if (llMusic == null) {
        break missingId;
      }

      id = R.id.qib_play;
      QMUIAlphaImageButton qibPlay = ViewBindings.findChildViewById(rootView, id);
      if (qibPlay == null) {
        break missingId;
      }

      id = R.id.qib_save;
      QMUIAlphaImageButton qibSave = ViewBindings.findChildViewById(rootView, id);
      if (qibSave == null) {
        break missingId;
      }

      id = R.id.sb_music;
      SeekBar sbMusic = ViewBindings.findChildViewById(rootView, id);
      if (sbMusic == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_crop;
      TextView tvCrop = ViewBindings.findChildViewById(rootView, id);
      if (tvCrop == null) {
        break missingId;
      }

      id = R.id.tv_play;
      TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts the root to QMUIWindowInsetLayout2, the type getRoot() promises; a layout with
      // another root class throws here.
      return new ActivityCropBinding((QMUIWindowInsetLayout2) rootView, bannerView, bannerView2, cropView, llMusic, qibPlay, qibSave, sbMusic, topBar, tvAll, tvCrop, tvPlay, tvTime1, tvTime2, tvTitle);
    }
    // Reached only after a break; getResourceName gives the full package:id/name of the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
