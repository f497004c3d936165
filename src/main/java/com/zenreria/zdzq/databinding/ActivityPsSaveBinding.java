/*
 * Gives the save screen typed access to a banner container, the picture, a text view and the top
 * bar. Either inflate overload delegates to bind, which finds each child by id, wraps the top bar
 * view in a LayTopbarBinding, and only then calls the private constructor. The first absent child
 * ends binding with a NullPointerException naming its id.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.zenreria.zdzq.R;

/**
 * Holds the views of the activity_ps_save layout (shows and saves the edited picture).
 */
public final class ActivityPsSaveBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView qtvSave;

  @NonNull
  public final LayTopbarBinding topBar;

  private ActivityPsSaveBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull FrameLayout bannerView,
      @NonNull ImageView image,
      @NonNull TextView qtvSave,
      @NonNull LayTopbarBinding topBar) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.image = image;
    this.qtvSave = qtvSave;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  /**
   * Passing no parent means the root's layout params from the layout are dropped and the root is
   * never attached.
   */
  @NonNull
  public static ActivityPsSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPsSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ps_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPsSaveBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.bannerView;
      FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.qtv_save;
      TextView qtvSave = ViewBindings.findChildViewById(rootView, id);
      if (qtvSave == null) {
        break missingId;
      }

      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Built only after topBar passed its null check, so LayTopbarBinding.bind never receives
      // null from here.
      LayTopbarBinding binding_topBar = LayTopbarBinding.bind(topBar);

      // The root cast requires a QMUIWindowInsetLayout2 at the top of the layout; another class
      // fails with ClassCastException.
      return new ActivityPsSaveBinding((QMUIWindowInsetLayout2) rootView,
          bannerView, image, qtvSave, binding_topBar);
    }
    // For example, a layout without qtv_save leaves id at the qtv_save id, so the message names
    // qtv_save even though bannerView and image were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
