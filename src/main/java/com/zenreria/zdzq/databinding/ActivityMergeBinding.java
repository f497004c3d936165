/*
 * Binds the activity_merge layout. It exposes two banner frames, two music LinearLayouts, an alpha
 * image save button and a top bar as final public fields. inflate produces the view tree and calls
 * bind, which resolves the six views by id one after another. bind builds the binding only when
 * every view is present, and otherwise throws naming the first absent id. getRoot returns the
 * QMUIWindowInsetLayout2 that roots the layout.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenreria.zdzq.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

public final class ActivityMergeBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as QMUIWindowInsetLayout2.
   */
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final FrameLayout bannerView2;

  @NonNull
  public final LinearLayout llMusic;

  @NonNull
  public final LinearLayout llMusicList;

  @NonNull
  public final QMUIAlphaImageButton qibSave;

  @NonNull
  public final QMUITopBarLayout topBar;

  /**
   * Private, so construction goes through bind. The arguments follow the field order, and both
   * FrameLayout pairs and LinearLayout pairs would compile if swapped.
   */
  private ActivityMergeBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull FrameLayout bannerView,
      @NonNull FrameLayout bannerView2,
      @NonNull LinearLayout llMusic,
      @NonNull LinearLayout llMusicList,
      @NonNull QMUIAlphaImageButton qibSave,
      @NonNull QMUITopBarLayout topBar) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.bannerView2 = bannerView2;
    this.llMusic = llMusic;
    this.llMusicList = llMusicList;
    this.qibSave = qibSave;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMergeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the root take its LayoutParams from the parent. The
    // result is still the layout root, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_merge, parent, false);
    // This branch calls addView on parent, so it requires a non-null parent. The one-argument
    // overload never takes it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMergeBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it holds the id of the view that was
    // not found. For example, a missing ll_music_list leaves id equal to R.id.ll_music_list.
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

      id = R.id.topBar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root is cast to QMUIWindowInsetLayout2; a layout with a different root type throws
      // ClassCastException at this point.
      return new ActivityMergeBinding((QMUIWindowInsetLayout2) rootView, bannerView, bannerView2, llMusic, llMusicList, qibSave, topBar);
    }
    // Reached only through a break; the numeric id becomes a readable package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
