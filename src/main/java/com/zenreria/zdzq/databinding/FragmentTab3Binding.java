/*
 * Gives the quotes tab typed access to twenty-two child views under a NestedScrollView root, among
 * them two RecyclerViews and an EditText. Either inflate overload builds the views from the layout
 * and hands the root to bind. bind looks up every child by id in a fixed order and calls the
 * private constructor only when all succeed; the first absent id ends binding with a
 * NullPointerException naming it. There is no top bar and no nested binding, so every field is a
 * plain view.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenreria.zdzq.R;

/**
 * Holds the views of the fragment_tab3 layout (the movie quotes tab).
 */
public final class FragmentTab3Binding implements ViewBinding {
  /**
   * Typed NestedScrollView, so getRoot hands callers the scroll container itself; bind casts to
   * this type after all child lookups.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The four btn_tag_ fields are plain TextViews; the binding attaches no listeners or state to
   * them.
   */
  @NonNull
  public final TextView btnTagClassic;

  @NonNull
  public final TextView btnTagFavorite;

  @NonNull
  public final TextView btnTagHot;

  @NonNull
  public final TextView btnTagNew;

  @NonNull
  public final ConstraintLayout clQuoteCollection;

  @NonNull
  public final ConstraintLayout clTodayQuote;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivMovieCover;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final RecyclerView rvHotQuotes;

  @NonNull
  public final RecyclerView rvQuoteCollection;

  @NonNull
  public final LinearLayout searchContainer;

  /**
   * The binding sets no text here, so it shows what the layout defines until a caller changes it.
   */
  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvMovieInfo;

  @NonNull
  public final TextView tvMovieName;

  @NonNull
  public final TextView tvQuoteContent;

  @NonNull
  public final TextView tvQuoteContentEn;

  /**
   * Typed EditText although its id starts with tv_; bind casts the view under tv_search_hint to
   * EditText, so a plain TextView there fails with ClassCastException.
   */
  @NonNull
  public final EditText tvSearchHint;

  /**
   * Twenty-three positional parameters, many of the same type. bind passes them in field order,
   * and swapping two TextViews would still compile but bind the wrong views.
   */
  private FragmentTab3Binding(@NonNull NestedScrollView rootView, @NonNull TextView btnTagClassic,
      @NonNull TextView btnTagFavorite, @NonNull TextView btnTagHot, @NonNull TextView btnTagNew,
      @NonNull ConstraintLayout clQuoteCollection, @NonNull ConstraintLayout clTodayQuote,
      @NonNull FrameLayout fl, @NonNull ImageView ivCollect, @NonNull ImageView ivLike,
      @NonNull ImageView ivMovieCover, @NonNull LinearLayout llCollect,
      @NonNull LinearLayout llLike, @NonNull LinearLayout llShare,
      @NonNull RecyclerView rvHotQuotes, @NonNull RecyclerView rvQuoteCollection,
      @NonNull LinearLayout searchContainer, @NonNull TextView tvLikeCount,
      @NonNull TextView tvMovieInfo, @NonNull TextView tvMovieName,
      @NonNull TextView tvQuoteContent, @NonNull TextView tvQuoteContentEn,
      @NonNull EditText tvSearchHint) {
    this.rootView = rootView;
    this.btnTagClassic = btnTagClassic;
    this.btnTagFavorite = btnTagFavorite;
    this.btnTagHot = btnTagHot;
    this.btnTagNew = btnTagNew;
    this.clQuoteCollection = clQuoteCollection;
    this.clTodayQuote = clTodayQuote;
    this.fl = fl;
    this.ivCollect = ivCollect;
    this.ivLike = ivLike;
    this.ivMovieCover = ivMovieCover;
    this.llCollect = llCollect;
    this.llLike = llLike;
    this.llShare = llShare;
    this.rvHotQuotes = rvHotQuotes;
    this.rvQuoteCollection = rvQuoteCollection;
    this.searchContainer = searchContainer;
    this.tvLikeCount = tvLikeCount;
    this.tvMovieInfo = tvMovieInfo;
    this.tvMovieName = tvMovieName;
    this.tvQuoteContent = tvQuoteContent;
    this.tvQuoteContentEn = tvQuoteContentEn;
    this.tvSearchHint = tvSearchHint;
  }

  /**
   * Returns the same NestedScrollView on every call; no new view is created.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout params from the layout are ignored and nothing is attached.
   */
  @NonNull
  public static FragmentTab3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only supplies layout params. attachToParent
   * adds the root by hand afterwards and needs a non-null parent.
   */
  @NonNull
  public static FragmentTab3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tab3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Costs one search below rootView per id, twenty-two in all, and builds nothing until every
   * search has succeeded.
   */
  @NonNull
  public static FragmentTab3Binding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.btn_tag_classic;
      TextView btnTagClassic = ViewBindings.findChildViewById(rootView, id);
      if (btnTagClassic == null) {
        break missingId;
      }

      id = R.id.btn_tag_favorite;
      TextView btnTagFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnTagFavorite == null) {
        break missingId;
      }

      id = R.id.btn_tag_hot;
      TextView btnTagHot = ViewBindings.findChildViewById(rootView, id);
      if (btnTagHot == null) {
        break missingId;
      }

      id = R.id.btn_tag_new;
      TextView btnTagNew = ViewBindings.findChildViewById(rootView, id);
      if (btnTagNew == null) {
        break missingId;
      }

      // The lookup casts to the androidx ConstraintLayout, so the view under cl_quote_collection
      // must be that class.
      id = R.id.cl_quote_collection;
      ConstraintLayout clQuoteCollection = ViewBindings.findChildViewById(rootView, id);
      if (clQuoteCollection == null) {
        break missingId;
      }

      id = R.id.cl_today_quote;
      ConstraintLayout clTodayQuote = ViewBindings.findChildViewById(rootView, id);
      if (clTodayQuote == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_movie_cover;
      ImageView ivMovieCover = ViewBindings.findChildViewById(rootView, id);
      if (ivMovieCover == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      LinearLayout llCollect = ViewBindings.findChildViewById(rootView, id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      // Both rv_hot_quotes and rv_quote_collection are required; only the views' presence is
      // checked, not their contents.
      id = R.id.rv_hot_quotes;
      RecyclerView rvHotQuotes = ViewBindings.findChildViewById(rootView, id);
      if (rvHotQuotes == null) {
        break missingId;
      }

      id = R.id.rv_quote_collection;
      RecyclerView rvQuoteCollection = ViewBindings.findChildViewById(rootView, id);
      if (rvQuoteCollection == null) {
        break missingId;
      }

      id = R.id.search_container;
      LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_movie_info;
      TextView tvMovieInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMovieInfo == null) {
        break missingId;
      }

      id = R.id.tv_movie_name;
      TextView tvMovieName = ViewBindings.findChildViewById(rootView, id);
      if (tvMovieName == null) {
        break missingId;
      }

      id = R.id.tv_quote_content;
      TextView tvQuoteContent = ViewBindings.findChildViewById(rootView, id);
      if (tvQuoteContent == null) {
        break missingId;
      }

      id = R.id.tv_quote_content_en;
      TextView tvQuoteContentEn = ViewBindings.findChildViewById(rootView, id);
      if (tvQuoteContentEn == null) {
        break missingId;
      }

      id = R.id.tv_search_hint;
      EditText tvSearchHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHint == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups returned non-null; the cast fails with
      // ClassCastException if the layout root is not a NestedScrollView.
      return new FragmentTab3Binding((NestedScrollView) rootView, btnTagClassic, btnTagFavorite,
          btnTagHot, btnTagNew, clQuoteCollection, clTodayQuote, fl, ivCollect, ivLike,
          ivMovieCover, llCollect, llLike, llShare, rvHotQuotes, rvQuoteCollection, searchContainer,
          tvLikeCount, tvMovieInfo, tvMovieName, tvQuoteContent, tvQuoteContentEn, tvSearchHint);
    }
    // For example, if tv_movie_name is missing, eighteen lookups succeed first, id keeps the
    // tv_movie_name id after the break, and the message names tv_movie_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
