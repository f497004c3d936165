/*
 * Binds the activity_ps_adjust layout to its required views under a QMUIWindowInsetLayout2 root.
 * The views are a banner frame, a picture frame, a MagicImageView, a radio group, a text label and
 * a TwoLineSeekBar. The top bar differs from the rest: its view is wrapped in a LayTopbarBinding,
 * and the field holds that nested binding instead of a widget. inflate builds the tree and calls
 * bind. bind resolves the views in order and constructs the binding only when every lookup
 * succeeds.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.zenreria.zdzq.R;
import com.zero.magicshow.core.widget.MagicImageView;
import com.zero.magicshow.core.widget.TwoLineSeekBar;

/**
 * Holds the views of the activity_ps_adjust layout (picture adjust screen).
 */
public final class ActivityPsAdjustBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as QMUIWindowInsetLayout2.
   */
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final FrameLayout flPicture;

  @NonNull
  public final MagicImageView magicImage;

  @NonNull
  public final RadioGroup rgAdjust;

  /**
   * Holds a binding, not a view: callers reach the top bar's contents through this object, and the
   * view itself is found in bind under R.id.topBar.
   */
  @NonNull
  public final LayTopbarBinding topBar;

  @NonNull
  public final TextView tvAdjust;

  @NonNull
  public final TwoLineSeekBar twoLineSeekBar;

  /**
   * Private and called only from bind; the top bar arrives already wrapped as a LayTopbarBinding.
   */
  private ActivityPsAdjustBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull FrameLayout bannerView,
      @NonNull FrameLayout flPicture,
      @NonNull MagicImageView magicImage,
      @NonNull RadioGroup rgAdjust,
      @NonNull LayTopbarBinding topBar,
      @NonNull TextView tvAdjust,
      @NonNull TwoLineSeekBar twoLineSeekBar) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.flPicture = flPicture;
    this.magicImage = magicImage;
    this.rgAdjust = rgAdjust;
    this.topBar = topBar;
    this.tvAdjust = tvAdjust;
    this.twoLineSeekBar = twoLineSeekBar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPsAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPsAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attach stays false so the returned view is the layout
    // root that bind casts.
    View root = inflater.inflate(R.layout.activity_ps_adjust, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPsAdjustBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.bannerView;
      FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.fl_picture;
      FrameLayout flPicture = ViewBindings.findChildViewById(rootView, id);
      if (flPicture == null) {
        break missingId;
      }

      id = R.id.magic_image;
      MagicImageView magicImage = ViewBindings.findChildViewById(rootView, id);
      if (magicImage == null) {
        break missingId;
      }

      id = R.id.rg_adjust;
      RadioGroup rgAdjust = ViewBindings.findChildViewById(rootView, id);
      if (rgAdjust == null) {
        break missingId;
      }

      id = R.id.topBar;
      // Found as a plain View, because its only use here is being passed to LayTopbarBinding.bind
      // on the next step.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Wrapping happens before tv_adjust and two_line_seek_bar are checked. If either of those is
      // missing, this nested binding is built and then dropped when the method throws.
      LayTopbarBinding binding_topBar = LayTopbarBinding.bind(topBar);

      id = R.id.tv_adjust;
      TextView tvAdjust = ViewBindings.findChildViewById(rootView, id);
      if (tvAdjust == null) {
        break missingId;
      }

      id = R.id.two_line_seek_bar;
      TwoLineSeekBar twoLineSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (twoLineSeekBar == null) {
        break missingId;
      }

      // The cast requires a QMUIWindowInsetLayout2 root. The wrapped top bar binding is passed in
      // place of the raw view.
      return new ActivityPsAdjustBinding((QMUIWindowInsetLayout2) rootView,
          bannerView, flPicture, magicImage, rgAdjust, binding_topBar, tvAdjust, twoLineSeekBar);
    }
    // getResourceName gives the name of the id that failed, such as the tv_adjust entry when that
    // label is missing, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
