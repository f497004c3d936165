/*
 * Gives typed access to the views of the activity_transform layout, whose root is a
 * QMUIWindowInsetLayout2. Both inflate overloads create the layout and hand its root to bind, and
 * bind can also be applied to a view inflated elsewhere. bind looks up twenty-one child views by
 * id in a fixed order and builds the binding only when every lookup succeeds. Otherwise it throws
 * with the name of the first id not found. All fields are final and set once by the private
 * constructor, so a binding keeps pointing at the same views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenreria.zdzq.R;
import com.zenreria.zdzq.view.CropView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

public final class ActivityTransformBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final FrameLayout bannerView2;

  @NonNull
  public final ConstraintLayout clCrop;

  @NonNull
  public final QMUIProgressBar compressProgressBar;

  /**
   * Typed as the app's CropView, so the view at crop_view must be a CropView or a subclass.
   * findChildViewById returns a generic type that is cast on assignment in bind, and a different
   * class fails there with ClassCastException.
   */
  @NonNull
  public final CropView cropView;

  @NonNull
  public final LinearLayout llCompressPreview;

  @NonNull
  public final LinearLayout llMusic;

  @NonNull
  public final LinearLayout llTransform;

  @NonNull
  public final QMUIAlphaImageButton qibPlay;

  @NonNull
  public final QMUIAlphaImageButton qibSave;

  @NonNull
  public final RecyclerView recyclerTransform;

  @NonNull
  public final SeekBar sbMusic;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvCompressInfo;

  @NonNull
  public final TextView tvCrop;

  @NonNull
  public final TextView tvOriginalSize;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final TextView tvTime2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which passes views all found under the same root,
   * in field order.
   */
  private ActivityTransformBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull FrameLayout bannerView, @NonNull FrameLayout bannerView2,
      @NonNull ConstraintLayout clCrop, @NonNull QMUIProgressBar compressProgressBar,
      @NonNull CropView cropView, @NonNull LinearLayout llCompressPreview,
      @NonNull LinearLayout llMusic, @NonNull LinearLayout llTransform,
      @NonNull QMUIAlphaImageButton qibPlay, @NonNull QMUIAlphaImageButton qibSave,
      @NonNull RecyclerView recyclerTransform, @NonNull SeekBar sbMusic,
      @NonNull QMUITopBarLayout topBar, @NonNull TextView tvAll, @NonNull TextView tvCompressInfo,
      @NonNull TextView tvCrop, @NonNull TextView tvOriginalSize, @NonNull TextView tvPlay,
      @NonNull TextView tvTime1, @NonNull TextView tvTime2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.bannerView2 = bannerView2;
    this.clCrop = clCrop;
    this.compressProgressBar = compressProgressBar;
    this.cropView = cropView;
    this.llCompressPreview = llCompressPreview;
    this.llMusic = llMusic;
    this.llTransform = llTransform;
    this.qibPlay = qibPlay;
    this.qibSave = qibSave;
    this.recyclerTransform = recyclerTransform;
    this.sbMusic = sbMusic;
    this.topBar = topBar;
    this.tvAll = tvAll;
    this.tvCompressInfo = tvCompressInfo;
    this.tvCrop = tvCrop;
    this.tvOriginalSize = tvOriginalSize;
    this.tvPlay = tvPlay;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root with its concrete QMUIWindowInsetLayout2 type, narrowing the View type
   * declared by ViewBinding.
   */
  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout parameters from a container and is left
   * unattached for the caller to place.
   */
  @NonNull
  public static ActivityTransformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to LayoutInflater only so the root's layout parameters are built for that
   * container. Attachment is always false there and is done with addView instead, so the view
   * handed to bind is the inflated root rather than the parent, which inflate would return if it
   * attached.
   */
  @NonNull
  public static ActivityTransformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_transform, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it. bind runs
    // afterwards, so a missing child throws only once the root is already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransformBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Lookups run in field order, which decides the reported id: if bannerView and bannerView2
      // are found but cl_crop is not, the break leaves id equal to R.id.cl_crop. The nineteen
      // later ids are then never checked, even if they are missing too.
      id = R.id.bannerView;
      // findChildViewById searches the children of rootView and their descendants, so a matching
      // id on rootView itself does not count.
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

      id = R.id.compress_progress_bar;
      QMUIProgressBar compressProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (compressProgressBar == null) {
        break missingId;
      }

      id = R.id.crop_view;
      CropView cropView = ViewBindings.findChildViewById(rootView, id);
      if (cropView == null) {
        break missingId;
      }

      id = R.id.ll_compress_preview;
      LinearLayout llCompressPreview = ViewBindings.findChildViewById(rootView, id);
      if (llCompressPreview == null) {
        break missingId;
      }

      id = R.id.ll_music;
      LinearLayout llMusic = ViewBindings.findChildViewById(rootView, id);
      if (llMusic == null) {
        break missingId;
      }

      id = R.id.ll_transform;
      LinearLayout llTransform = ViewBindings.findChildViewById(rootView, id);
      if (llTransform == null) {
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

      id = R.id.recycler_transform;
      RecyclerView recyclerTransform = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTransform == null) {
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

      id = R.id.tv_compress_info;
      TextView tvCompressInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCompressInfo == null) {
        break missingId;
      }

      id = R.id.tv_crop;
      TextView tvCrop = ViewBindings.findChildViewById(rootView, id);
      if (tvCrop == null) {
        break missingId;
      }

      id = R.id.tv_original_size;
      TextView tvOriginalSize = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalSize == null) {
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

      // The cast assumes rootView is the layout's QMUIWindowInsetLayout2 root; binding any other
      // view type throws ClassCastException here, after all twenty-one lookups succeeded.
      return new ActivityTransformBinding((QMUIWindowInsetLayout2) rootView, bannerView,
          bannerView2, clCrop, compressProgressBar, cropView, llCompressPreview, llMusic,
          llTransform, qibPlay, qibSave, recyclerTransform, sbMusic, topBar, tvAll, tvCompressInfo,
          tvCrop, tvOriginalSize, tvPlay, tvTime1, tvTime2, tvTitle);
    }
    // getResourceName yields the qualified name, in the form package:id/entry, so the message
    // names the view by its layout id instead of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
