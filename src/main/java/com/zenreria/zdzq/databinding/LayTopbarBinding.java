/*
 * Gives typed access to the three views of a lay_topbar bar laid out in a RelativeLayout. A caller
 * can build the bar through inflate or pass an already inflated bar root to bind. Both paths end
 * in bind, which demands qibback, qibsave and tv_title and throws on the first that is absent.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.zenreria.zdzq.R;

/**
 * Holds the views of the lay_topbar layout (back button, title, save button), which screens
 * include as their topBar.
 */
public final class LayTopbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIAlphaImageButton qibback;

  @NonNull
  public final QMUIAlphaImageButton qibsave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, because bind is the only path in, so the three fields are never null.
   */
  private LayTopbarBinding(@NonNull RelativeLayout rootView, @NonNull QMUIAlphaImageButton qibback,
      @NonNull QMUIAlphaImageButton qibsave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.qibback = qibback;
    this.qibsave = qibsave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTopbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTopbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The bar gets layout params from parent without the inflater attaching it; with
    // attachToParent true, addView below needs parent to be non-null.
    View root = inflater.inflate(R.layout.lay_topbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTopbarBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.qibback;
      QMUIAlphaImageButton qibback = ViewBindings.findChildViewById(rootView, id);
      if (qibback == null) {
        break missingId;
      }

      id = R.id.qibsave;
      QMUIAlphaImageButton qibsave = ViewBindings.findChildViewById(rootView, id);
      if (qibsave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new LayTopbarBinding((RelativeLayout) rootView, qibback, qibsave, tvTitle);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
