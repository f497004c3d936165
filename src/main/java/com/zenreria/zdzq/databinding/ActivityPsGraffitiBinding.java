/*
 * Gives the drawing screen typed access to twelve child views, among them the graffiti canvas, two
 * color pickers, a size seek bar and the top bar. inflate builds the views from the layout and
 * passes the root to bind. bind looks up each child by id in a fixed order and calls the private
 * constructor only when every lookup succeeded. Unlike the filter and save screens, the top bar
 * here is held as a QMUITopBarLayout view rather than as a nested binding.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.zenreria.zdzq.R;
import com.zenreria.zdzq.view.ColorPickerView;
import com.zero.magicshow.widget.GraffitiView;

/**
 * Holds the views of the activity_ps_graffiti layout (draw on a picture).
 */
public final class ActivityPsGraffitiBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, typed as the layout's root class so callers need no
   * cast.
   */
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final FrameLayout bannerView2;

  @NonNull
  public final ColorPickerView colorList;

  @NonNull
  public final ColorPickerView colorPicker;

  @NonNull
  public final FrameLayout flPicture;

  @NonNull
  public final GraffitiView graffiti;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView qibClear;

  @NonNull
  public final RadioGroup rgGraffiti;

  @NonNull
  public final SeekBar sbSize;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final TextView tvSize;

  /**
   * Private, so instances come only from bind, where each view argument has already passed a null
   * check.
   */
  private ActivityPsGraffitiBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull FrameLayout bannerView,
      @NonNull FrameLayout bannerView2,
      @NonNull ColorPickerView colorList,
      @NonNull ColorPickerView colorPicker,
      @NonNull FrameLayout flPicture,
      @NonNull GraffitiView graffiti,
      @NonNull ImageView image,
      @NonNull TextView qibClear,
      @NonNull RadioGroup rgGraffiti,
      @NonNull SeekBar sbSize,
      @NonNull QMUITopBarLayout topBar,
      @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.bannerView2 = bannerView2;
    this.colorList = colorList;
    this.colorPicker = colorPicker;
    this.flPicture = flPicture;
    this.graffiti = graffiti;
    this.image = image;
    this.qibClear = qibClear;
    this.rgGraffiti = rgGraffiti;
    this.sbSize = sbSize;
    this.topBar = topBar;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPsGraffitiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, shapes the root's layout params but is not attached by the inflater.
   * attachToParent then adds the root by hand and requires a non-null parent.
   */
  @NonNull
  public static ActivityPsGraffitiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ps_graffiti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPsGraffitiBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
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

      id = R.id.color_list;
      ColorPickerView colorList = ViewBindings.findChildViewById(rootView, id);
      if (colorList == null) {
        break missingId;
      }

      id = R.id.color_picker;
      ColorPickerView colorPicker = ViewBindings.findChildViewById(rootView, id);
      if (colorPicker == null) {
        break missingId;
      }

      id = R.id.fl_picture;
      FrameLayout flPicture = ViewBindings.findChildViewById(rootView, id);
      if (flPicture == null) {
        break missingId;
      }

      id = R.id.graffiti;
      // The lookup assigns to the declared type, so a view of another class under the graffiti id
      // fails with ClassCastException instead of the missing-view message.
      GraffitiView graffiti = ViewBindings.findChildViewById(rootView, id);
      if (graffiti == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.qib_clear;
      TextView qibClear = ViewBindings.findChildViewById(rootView, id);
      if (qibClear == null) {
        break missingId;
      }

      id = R.id.rg_graffiti;
      RadioGroup rgGraffiti = ViewBindings.findChildViewById(rootView, id);
      if (rgGraffiti == null) {
        break missingId;
      }

      id = R.id.sb_size;
      SeekBar sbSize = ViewBindings.findChildViewById(rootView, id);
      if (sbSize == null) {
        break missingId;
      }

      // Found directly as a QMUITopBarLayout; no LayTopbarBinding is built for this screen.
      id = R.id.topBar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null; the root cast fails with
      // ClassCastException if the layout's root is not a QMUIWindowInsetLayout2.
      return new ActivityPsGraffitiBinding((QMUIWindowInsetLayout2) rootView,
          bannerView, bannerView2, colorList, colorPicker, flPicture, graffiti, image, qibClear, rgGraffiti, sbSize, topBar, tvSize);
    }
    // If sb_size is missing, the break leaves id set to the sb_size id, and getResourceName turns
    // it into a name of the form package:id/sb_size for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
