/*
 * Gives typed access to the views of the activity_video_detail layout, whose root is a
 * QMUIWindowInsetLayout. Either inflate overload inflates the layout and passes its root to bind,
 * which can also be used on an already inflated view. bind finds eleven child views by id in field
 * order and constructs the binding only if all are present. Otherwise it throws with the first
 * absent id's resource name. Fields are final and assigned once, so each binding refers to one
 * fixed set of views.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenreria.zdzq.R;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;

public final class ActivityVideoDetailBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final CardView cardDescription;

  @NonNull
  public final ImageView ivPlayButton;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final RecyclerView rvSimilarVideos;

  /**
   * Here topBar is a plain ConstraintLayout found at top_bar, so bind accepts any ConstraintLayout
   * at that id.
   */
  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final TextView tvSimilarTitle;

  @NonNull
  public final TextView tvVideoDescription;

  @NonNull
  public final TextView tvVideoTitleCn;

  @NonNull
  public final TextView tvVideoTitleEn;

  /**
   * Reachable only through bind, which supplies every view after confirming it exists.
   */
  private ActivityVideoDetailBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull ImageView btnBack, @NonNull CardView cardDescription,
      @NonNull ImageView ivPlayButton, @NonNull ImageView ivVideoCover,
      @NonNull RecyclerView rvSimilarVideos, @NonNull ConstraintLayout topBar,
      @NonNull TextView tvHeaderTitle, @NonNull TextView tvSimilarTitle,
      @NonNull TextView tvVideoDescription, @NonNull TextView tvVideoTitleCn,
      @NonNull TextView tvVideoTitleEn) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.cardDescription = cardDescription;
    this.ivPlayButton = ivPlayButton;
    this.ivVideoCover = ivVideoCover;
    this.rvSimilarVideos = rvSimilarVideos;
    this.topBar = topBar;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvSimilarTitle = tvSimilarTitle;
    this.tvVideoDescription = tvVideoDescription;
    this.tvVideoTitleCn = tvVideoTitleCn;
    this.tvVideoTitleEn = tvVideoTitleEn;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without container layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout root itself. The
    // parent only shapes the root's layout parameters, and addView below attaches it, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // The first lookup also sets the reported id: if btn_back is absent, the break happens with
      // id equal to R.id.btn_back and none of the other ten views are looked up.
      id = R.id.btn_back;
      // Only descendants of rootView are searched, not rootView itself.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.card_description;
      CardView cardDescription = ViewBindings.findChildViewById(rootView, id);
      if (cardDescription == null) {
        break missingId;
      }

      id = R.id.iv_play_button;
      ImageView ivPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayButton == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.rv_similar_videos;
      RecyclerView rvSimilarVideos = ViewBindings.findChildViewById(rootView, id);
      if (rvSimilarVideos == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_header_title;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tv_similar_title;
      TextView tvSimilarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSimilarTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_description;
      TextView tvVideoDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDescription == null) {
        break missingId;
      }

      id = R.id.tv_video_title_cn;
      TextView tvVideoTitleCn = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitleCn == null) {
        break missingId;
      }

      id = R.id.tv_video_title_en;
      TextView tvVideoTitleEn = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitleEn == null) {
        break missingId;
      }

      // rootView must be a QMUIWindowInsetLayout, the type of this layout's root; another view
      // type makes this cast throw ClassCastException.
      return new ActivityVideoDetailBinding((QMUIWindowInsetLayout) rootView, btnBack,
          cardDescription, ivPlayButton, ivVideoCover, rvSimilarVideos, topBar, tvHeaderTitle,
          tvSimilarTitle, tvVideoDescription, tvVideoTitleCn, tvVideoTitleEn);
    }
    // The message carries the id's full resource name, in the form package:id/entry, rather than
    // its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
