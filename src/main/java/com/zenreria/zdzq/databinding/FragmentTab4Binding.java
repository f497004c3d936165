/*
 * Turns an inflated fragment_tab4 tree into an object with one typed field per view. The inflate
 * overloads build the tree and pass its root to bind. bind finds the frame and the four lists by
 * id, and builds the holder only once all five are found. Since no view may be absent, code
 * holding an instance can use every field without null checks, and getRoot hands back the scroll
 * view at the top of the tree.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenreria.zdzq.R;

/**
 * Holds the views of the fragment_tab4 layout (the video catalogue tab).
 */
public final class FragmentTab4Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final RecyclerView rvHeadlineNews;

  @NonNull
  public final RecyclerView rvMoreNews;

  @NonNull
  public final RecyclerView rvNews;

  @NonNull
  public final RecyclerView rvTags;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private FragmentTab4Binding(@NonNull NestedScrollView rootView, @NonNull FrameLayout fl,
      @NonNull RecyclerView rvHeadlineNews, @NonNull RecyclerView rvMoreNews,
      @NonNull RecyclerView rvNews, @NonNull RecyclerView rvTags) {
    this.rootView = rootView;
    this.fl = fl;
    this.rvHeadlineNews = rvHeadlineNews;
    this.rvMoreNews = rvMoreNews;
    this.rvNews = rvNews;
    this.rvTags = rvTags;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTab4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTab4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without attaching it; attaching is left to addView below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tab4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTab4Binding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.rv_headline_news;
      RecyclerView rvHeadlineNews = ViewBindings.findChildViewById(rootView, id);
      if (rvHeadlineNews == null) {
        break missingId;
      }

      id = R.id.rv_more_news;
      RecyclerView rvMoreNews = ViewBindings.findChildViewById(rootView, id);
      if (rvMoreNews == null) {
        break missingId;
      }

      id = R.id.rv_news;
      RecyclerView rvNews = ViewBindings.findChildViewById(rootView, id);
      if (rvNews == null) {
        break missingId;
      }

      id = R.id.rv_tags;
      RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a NestedScrollView; any other root type
      // fails here with a ClassCastException.
      return new FragmentTab4Binding((NestedScrollView) rootView, fl, rvHeadlineNews, rvMoreNews,
          rvNews, rvTags);
    }
    // getResourceName gives the package:type/name form of the id, so the message names the layout
    // id that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
