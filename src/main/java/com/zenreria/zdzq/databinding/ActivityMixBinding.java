/*
 * Binds the activity_mix layout to eight required views plus its root. The views are two banner
 * frames, a save LinearLayout, two music LinearLayouts, an alpha image save button, a radio button
 * and a top bar. inflate builds the tree and calls bind. bind looks the views up by id in
 * declaration order and passes them to the private constructor only if none is missing. Otherwise
 * bind throws with the name of the first missing id, so a binding's fields are never null.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenreria.zdzq.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

public final class ActivityMixBinding implements ViewBinding {
  /**
   * Private QMUIWindowInsetLayout2 root, exposed through getRoot.
   */
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final FrameLayout bannerView2;

  @NonNull
  public final LinearLayout llMixSave;

  @NonNull
  public final LinearLayout llMusic;

  @NonNull
  public final LinearLayout llMusicList;

  @NonNull
  public final QMUIAlphaImageButton qibSave;

  /**
   * Only the first radio button, rb_mix1, has a field here. Other radio buttons in the layout, if
   * any, are not bound.
   */
  @NonNull
  public final RadioButton rbMix1;

  @NonNull
  public final QMUITopBarLayout topBar;

  /**
   * Private constructor used only by bind. The nine arguments are positional, and the three
   * LinearLayout parameters sit next to each other, so their order must match the call in bind.
   */
  private ActivityMixBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull FrameLayout bannerView,
      @NonNull FrameLayout bannerView2,
      @NonNull LinearLayout llMixSave,
      @NonNull LinearLayout llMusic,
      @NonNull LinearLayout llMusicList,
      @NonNull QMUIAlphaImageButton qibSave,
      @NonNull RadioButton rbMix1,
      @NonNull QMUITopBarLayout topBar) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.bannerView2 = bannerView2;
    this.llMixSave = llMixSave;
    this.llMusic = llMusic;
    this.llMusicList = llMusicList;
    this.qibSave = qibSave;
    this.rbMix1 = rbMix1;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left off during inflation so that the returned view is the layout root. The
    // parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_mix, parent, false);
    // If attachToParent is true, parent must not be null, because the root is then added with
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMixBinding bind(@NonNull View rootView) {
    // Trace: with rb_mix1 absent, the six lookups before it succeed, id is set to R.id.rb_mix1,
    // the check breaks, and the exception names rb_mix1. The top bar is never looked up in that
    // case.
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

      id = R.id.ll_mix_save;
      LinearLayout llMixSave = ViewBindings.findChildViewById(rootView, id);
      if (llMixSave == null) {
        break missingId;
      }

      id = R.id.ll_music;
      LinearLayout llMusic = ViewBindings.findChildViewById(rootView, id);
      if (llMusic == null) {
        break missingId;
      }

      id = R.id.ll_music_list;
      LinearLayout llMusicList = ViewBindings.findChildViewById(rootView, id);
      if (llMusicList == null) {
        break missingId;
      }

      id = R.id.qib_save;
      QMUIAlphaImageButton qibSave = ViewBindings.findChildViewById(rootView, id);
      if (qibSave == null) {
        break missingId;
      }

      id = R.id.rb_mix1;
      RadioButton rbMix1 = ViewBindings.findChildViewById(rootView, id);
      if (rbMix1 == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point. The cast requires a QMUIWindowInsetLayout2 root
      // and otherwise throws ClassCastException.
      return new ActivityMixBinding((QMUIWindowInsetLayout2) rootView, bannerView, bannerView2, llMixSave, llMusic, llMusicList, qibSave, rbMix1, topBar);
    }
    // getResourceName converts the failing id into its package:type/entry form for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
