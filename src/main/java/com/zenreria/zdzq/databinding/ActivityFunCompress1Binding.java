/*
 * Binds the four views of activity_fun_compress1 under a QMUIWindowInsetLayout2 root: two
 * FrameLayouts, the RecyclerView recyclerCompress and the top bar. inflate builds the views from
 * the layout and bind looks up each id once, so later access goes through the fields without
 * further searching.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenreria.zdzq.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

public final class ActivityFunCompress1Binding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final FrameLayout bannerView2;

  @NonNull
  public final RecyclerView recyclerCompress;

  @NonNull
  public final QMUITopBarLayout topBar;

  /**
   * bind is the only caller, after all four lookups have returned views.
   */
  private ActivityFunCompress1Binding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull FrameLayout bannerView, @NonNull FrameLayout bannerView2,
      @NonNull RecyclerView recyclerCompress, @NonNull QMUITopBarLayout topBar) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.bannerView2 = bannerView2;
    this.recyclerCompress = recyclerCompress;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFunCompress1Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFunCompress1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that the inflater returns this layout's root; when attaching
    // is wanted, it happens through addView below.
    View root = inflater.inflate(R.layout.activity_fun_compress1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFunCompress1Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run bannerView, bannerView2, recycler_compress, then topBar. If recycler_compress is
    // absent, for example, the first two succeed, id is left at R.id.recycler_compress and the
    // break jumps to the throw.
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

      id = R.id.recycler_compress;
      RecyclerView recyclerCompress = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCompress == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Requires the layout's root to be a QMUIWindowInsetLayout2; otherwise the cast throws
      // ClassCastException.
      return new ActivityFunCompress1Binding((QMUIWindowInsetLayout2) rootView, bannerView,
          bannerView2, recyclerCompress, topBar);
    }
    // getResourceName turns id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
