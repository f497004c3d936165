/*
 * Gives typed access to three views of the dialog_input layout, an ImageView, a RecyclerView and a
 * QMUIAlphaImageButton, under a ConstraintLayout root. inflate builds the layout and hands the
 * root to bind, which finds each view by id in that order and throws if any is absent.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenreria.zdzq.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public final class DialogInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgv;

  @NonNull
  public final RecyclerView list1;

  @NonNull
  public final QMUIAlphaImageButton qtvDialogSure;

  private DialogInputBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgv,
      @NonNull RecyclerView list1, @NonNull QMUIAlphaImageButton qtvDialogSure) {
    this.rootView = rootView;
    this.bgv = bgv;
    this.list1 = list1;
    this.qtvDialogSure = qtvDialogSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root, not the parent, comes back. addView attaches it only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.bgv;
      ImageView bgv = ViewBindings.findChildViewById(rootView, id);
      if (bgv == null) {
        break missingId;
      }

      // Reached only when bgv was found; if list1 is missing, id is R.id.list1 at the break and
      // qtv_dialog_sure is never looked up.
      id = R.id.list1;
      RecyclerView list1 = ViewBindings.findChildViewById(rootView, id);
      if (list1 == null) {
        break missingId;
      }

      id = R.id.qtv_dialog_sure;
      QMUIAlphaImageButton qtvDialogSure = ViewBindings.findChildViewById(rootView, id);
      if (qtvDialogSure == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and throws ClassCastException for any other view
      // type.
      return new DialogInputBinding((ConstraintLayout) rootView, bgv, list1, qtvDialogSure);
    }
    // The resource name, such as package:id/list1, identifies the missing view in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
