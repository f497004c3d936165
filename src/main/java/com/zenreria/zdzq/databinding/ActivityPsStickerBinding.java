/*
 * Gives the sticker screen typed access to ten child views, among them the StickerView, two
 * RecyclerViews and the top bar. inflate builds the views from the layout and passes the root to
 * bind. bind looks up each child by id in a fixed order and calls the private constructor only
 * when all are found. The top bar is held as a QMUITopBarLayout view, not as a nested binding.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.zenreria.zdzq.R;
import com.zenreria.zdzq.view.stickers.StickerView;

/**
 * Holds the views of activity_ps_sticker (picture with its sticker layer, sticker panel and categories).
 */
public final class ActivityPsStickerBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final FrameLayout bannerView2;

  @NonNull
  public final FrameLayout flPicture;

  /**
   * Typed LinearLayout, unlike the FrameLayout fields; the view under fl_sticker must be a
   * LinearLayout or its lookup fails with ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final LinearLayout flSticker;

  @NonNull
  public final ImageView image;

  @NonNull
  public final QMUIAlphaTextView qibFold;

  @NonNull
  public final RecyclerView recyclerSticker;

  @NonNull
  public final RecyclerView recyclerStickerType;

  @NonNull
  public final StickerView sticker;

  @NonNull
  public final QMUITopBarLayout topBar;

  /**
   * Private, so instances come only from bind after every view argument passed its null check.
   */
  private ActivityPsStickerBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull FrameLayout bannerView, @NonNull FrameLayout bannerView2,
      @NonNull FrameLayout flPicture, @NonNull LinearLayout flSticker, @NonNull ImageView image,
      @NonNull QMUIAlphaTextView qibFold, @NonNull RecyclerView recyclerSticker,
      @NonNull RecyclerView recyclerStickerType, @NonNull StickerView sticker,
      @NonNull QMUITopBarLayout topBar) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.bannerView2 = bannerView2;
    this.flPicture = flPicture;
    this.flSticker = flSticker;
    this.image = image;
    this.qibFold = qibFold;
    this.recyclerSticker = recyclerSticker;
    this.recyclerStickerType = recyclerStickerType;
    this.sticker = sticker;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPsStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so a given parent only supplies layout params. attachToParent
   * then adds the root by hand and needs a non-null parent.
   */
  @NonNull
  public static ActivityPsStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ps_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPsStickerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the id it searched for. Control reaches
    // the code after the block only that way, since a full match returns inside it.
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

      id = R.id.fl_picture;
      FrameLayout flPicture = ViewBindings.findChildViewById(rootView, id);
      if (flPicture == null) {
        break missingId;
      }

      id = R.id.fl_sticker;
      LinearLayout flSticker = ViewBindings.findChildViewById(rootView, id);
      if (flSticker == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.qib_fold;
      QMUIAlphaTextView qibFold = ViewBindings.findChildViewById(rootView, id);
      if (qibFold == null) {
        break missingId;
      }

      id = R.id.recycler_sticker;
      RecyclerView recyclerSticker = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSticker == null) {
        break missingId;
      }

      id = R.id.recycler_sticker_type;
      RecyclerView recyclerStickerType = ViewBindings.findChildViewById(rootView, id);
      if (recyclerStickerType == null) {
        break missingId;
      }

      id = R.id.sticker;
      StickerView sticker = ViewBindings.findChildViewById(rootView, id);
      if (sticker == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root cast requires a QMUIWindowInsetLayout2 as the layout's root; a root of another
      // class fails with ClassCastException after all ten lookups.
      return new ActivityPsStickerBinding((QMUIWindowInsetLayout2) rootView, bannerView,
          bannerView2, flPicture, flSticker, image, qibFold, recyclerSticker, recyclerStickerType,
          sticker, topBar);
    }
    // For example, with recycler_sticker_type absent, the seven earlier lookups succeed, the break
    // leaves id at recycler_sticker_type, and the message carries that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
