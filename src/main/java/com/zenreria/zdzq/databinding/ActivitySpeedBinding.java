/*
 * Gives typed access to the twenty-six views of the activity_speed layout, besides its root. The
 * inflate methods create the tree from R.layout.activity_speed and hand its root to bind. bind
 * looks up each id in a fixed order and stops at the first absent one, throwing with its name.
 * Otherwise it passes every view, in that same order, to the private constructor. The binding
 * keeps no state beyond these final references, so it is not refreshed if views in the tree are
 * later replaced.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenreria.zdzq.R;
import com.zenreria.zdzq.view.CropView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

/**
 * Field names follow the layout ids in camel case, so qib_reduce_speed becomes qibReduceSpeed and
 * cl_crop becomes clCrop.
 */
public final class ActivitySpeedBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed through getRoot; it is the same view object that
   * bind received.
   */
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final FrameLayout bannerView2;

  @NonNull
  public final ConstraintLayout clCrop;

  @NonNull
  public final ConstraintLayout clSpeed;

  /**
   * Typed as the app's own com.zenreria.zdzq.view.CropView, so the layout must declare that class,
   * or a subclass, at crop_view.
   */
  @NonNull
  public final CropView cropView;

  @NonNull
  public final LinearLayout llMusic;

  @NonNull
  public final LinearLayout llSpeed;

  @NonNull
  public final LinearLayout llTone;

  @NonNull
  public final QMUIAlphaImageButton qibAddSpeed;

  @NonNull
  public final QMUIAlphaImageButton qibAddTone;

  @NonNull
  public final QMUIAlphaImageButton qibPlay;

  @NonNull
  public final QMUIAlphaImageButton qibReduceSpeed;

  @NonNull
  public final QMUIAlphaImageButton qibReduceTone;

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
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSpeedV;

  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final TextView tvTime2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTone;

  @NonNull
  public final TextView tvToneV;

  private ActivitySpeedBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull FrameLayout bannerView, @NonNull FrameLayout bannerView2,
      @NonNull ConstraintLayout clCrop, @NonNull ConstraintLayout clSpeed,
      @NonNull CropView cropView, @NonNull LinearLayout llMusic, @NonNull LinearLayout llSpeed,
      @NonNull LinearLayout llTone, @NonNull QMUIAlphaImageButton qibAddSpeed,
      @NonNull QMUIAlphaImageButton qibAddTone, @NonNull QMUIAlphaImageButton qibPlay,
      @NonNull QMUIAlphaImageButton qibReduceSpeed, @NonNull QMUIAlphaImageButton qibReduceTone,
      @NonNull QMUIAlphaImageButton qibSave, @NonNull SeekBar sbMusic,
      @NonNull QMUITopBarLayout topBar, @NonNull TextView tvAll, @NonNull TextView tvCrop,
      @NonNull TextView tvPlay, @NonNull TextView tvSpeed, @NonNull TextView tvSpeedV,
      @NonNull TextView tvTime1, @NonNull TextView tvTime2, @NonNull TextView tvTitle,
      @NonNull TextView tvTone, @NonNull TextView tvToneV) {
    // Stores the views unchanged; bind has already checked that each one is non-null.
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.bannerView2 = bannerView2;
    this.clCrop = clCrop;
    this.clSpeed = clSpeed;
    this.cropView = cropView;
    this.llMusic = llMusic;
    this.llSpeed = llSpeed;
    this.llTone = llTone;
    this.qibAddSpeed = qibAddSpeed;
    this.qibAddTone = qibAddTone;
    this.qibPlay = qibPlay;
    this.qibReduceSpeed = qibReduceSpeed;
    this.qibReduceTone = qibReduceTone;
    this.qibSave = qibSave;
    this.sbMusic = sbMusic;
    this.topBar = topBar;
    this.tvAll = tvAll;
    this.tvCrop = tvCrop;
    this.tvPlay = tvPlay;
    this.tvSpeed = tvSpeed;
    this.tvSpeedV = tvSpeedV;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
    this.tvTitle = tvTitle;
    this.tvTone = tvTone;
    this.tvToneV = tvToneV;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent and no layout params from one; the caller must attach it
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because with true inflate returns parent instead of the
    // inflated root, and bind would then search and cast the wrong view. A non-null parent still
    // lets the root's layout attributes become layout params.
    View root = inflater.inflate(R.layout.activity_speed, parent, false);
    if (attachToParent) {
      // Runs before bind, so a failing bind leaves the root already added to parent.
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in the listed order, which decides what is reported when several views are
    // absent: if both cl_speed and tv_title are missing, cl_speed is named because it is checked
    // first.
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

      id = R.id.cl_crop;
      ConstraintLayout clCrop = ViewBindings.findChildViewById(rootView, id);
      if (clCrop == null) {
        break missingId;
      }

      id = R.id.cl_speed;
      ConstraintLayout clSpeed = ViewBindings.findChildViewById(rootView, id);
      if (clSpeed == null) {
        break missingId;
      }

      id = R.id.crop_view;
      // As with every lookup, a view found under crop_view that is not a CropView throws
      // ClassCastException at this typed assignment rather than reaching the missing-id message.
      CropView cropView = ViewBindings.findChildViewById(rootView, id);
      if (cropView == null) {
        break missingId;
      }

      id = R.id.ll_music;
      LinearLayout llMusic = ViewBindings.findChildViewById(rootView, id);
      if (llMusic == null) {
        break missingId;
      }

      id = R.id.ll_speed;
      LinearLayout llSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llSpeed == null) {
        break missingId;
      }

      id = R.id.ll_tone;
      LinearLayout llTone = ViewBindings.findChildViewById(rootView, id);
      if (llTone == null) {
        break missingId;
      }

      id = R.id.qib_add_speed;
      QMUIAlphaImageButton qibAddSpeed = ViewBindings.findChildViewById(rootView, id);
      if (qibAddSpeed == null) {
        break missingId;
      }

      id = R.id.qib_add_tone;
      QMUIAlphaImageButton qibAddTone = ViewBindings.findChildViewById(rootView, id);
      if (qibAddTone == null) {
        break missingId;
      }

      id = R.id.qib_play;
      QMUIAlphaImageButton qibPlay = ViewBindings.findChildViewById(rootView, id);
      if (qibPlay == null) {
        break missingId;
      }

      id = R.id.qib_reduce_speed;
      QMUIAlphaImageButton qibReduceSpeed = ViewBindings.findChildViewById(rootView, id);
      if (qibReduceSpeed == null) {
        break missingId;
      }

      id = R.id.qib_reduce_tone;
      QMUIAlphaImageButton qibReduceTone = ViewBindings.findChildViewById(rootView, id);
      if (qibReduceTone == null) {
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

      // R.id.topBar is the same constant that ActivityShowBinding and ActivityTpBinding look up.
      // Each search stays under its own rootView, so the layouts do not interfere.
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

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_speed_v;
      TextView tvSpeedV = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedV == null) {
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

      id = R.id.tv_tone;
      TextView tvTone = ViewBindings.findChildViewById(rootView, id);
      if (tvTone == null) {
        break missingId;
      }

      id = R.id.tv_tone_v;
      TextView tvToneV = ViewBindings.findChildViewById(rootView, id);
      if (tvToneV == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. The ten TextViews and six
      // image buttons share types, so a swap compiles but binds the wrong view. The cast requires
      // the root element to be a QMUIWindowInsetLayout2.
      return new ActivitySpeedBinding((QMUIWindowInsetLayout2) rootView, bannerView, bannerView2,
          clCrop, clSpeed, cropView, llMusic, llSpeed, llTone, qibAddSpeed, qibAddTone, qibPlay,
          qibReduceSpeed, qibReduceTone, qibSave, sbMusic, topBar, tvAll, tvCrop, tvPlay, tvSpeed,
          tvSpeedV, tvTime1, tvTime2, tvTitle, tvTone, tvToneV);
    }
    // The local missingId does not clash with the label of the same name, because Java keeps
    // labels in a separate namespace. getResourceName gives the package:id/name form, so the
    // message ends in id/tv_tone_v when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException here signals a layout that lacks a required view, not a null
    // argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
