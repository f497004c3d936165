/*
 * Exposes the views of one item_music row, whose root is a LinearLayout, as typed final fields:
 * crop view, delete and play buttons, volume bar and four texts. inflate builds the row and passes
 * its root to bind. bind looks up the eight ids one by one, then either returns a complete holder
 * or throws, naming the first id it could not find. The id set matches ItemMusic1Binding's, minus
 * v_line.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenreria.zdzq.R;
import com.zenreria.zdzq.view.CropView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public final class ItemMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CropView cropView1;

  @NonNull
  public final QMUIAlphaImageButton qibDelete1;

  @NonNull
  public final QMUIAlphaImageButton qibPlay1;

  @NonNull
  public final SeekBar sbVolume1;

  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final TextView tvTime2;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvVolumeP1;

  /**
   * Only bind calls this, so every argument has already been found beneath the root.
   */
  private ItemMusicBinding(@NonNull LinearLayout rootView,
      @NonNull CropView cropView1,
      @NonNull QMUIAlphaImageButton qibDelete1,
      @NonNull QMUIAlphaImageButton qibPlay1,
      @NonNull SeekBar sbVolume1,
      @NonNull TextView tvTime1,
      @NonNull TextView tvTime2,
      @NonNull TextView tvTitle1,
      @NonNull TextView tvVolumeP1) {
    this.rootView = rootView;
    this.cropView1 = cropView1;
    this.qibDelete1 = qibDelete1;
    this.qibPlay1 = qibPlay1;
    this.sbVolume1 = sbVolume1;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
    this.tvTitle1 = tvTitle1;
    this.tvVolumeP1 = tvVolumeP1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its layout params but never attached by the inflater; attaching
    // happens in the branch below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left by break as soon as a lookup returns null; id then holds that
    // lookup's id, and the remaining lookups never run.
    missingId: {
      id = R.id.crop_view1;
      CropView cropView1 = ViewBindings.findChildViewById(rootView, id);
      if (cropView1 == null) {
        break missingId;
      }

      id = R.id.qib_delete1;
      QMUIAlphaImageButton qibDelete1 = ViewBindings.findChildViewById(rootView, id);
      if (qibDelete1 == null) {
        break missingId;
      }

      id = R.id.qib_play1;
      QMUIAlphaImageButton qibPlay1 = ViewBindings.findChildViewById(rootView, id);
      if (qibPlay1 == null) {
        break missingId;
      }

      id = R.id.sb_volume1;
      SeekBar sbVolume1 = ViewBindings.findChildViewById(rootView, id);
      if (sbVolume1 == null) {
        break missingId;
      }

      id = R.id.tv_time1;
      TextView tvTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime1 == null) {
        break missingId;
      }

      id = R.id.tv_time2;
      TextView tvTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime2 == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_volume_p1;
      TextView tvVolumeP1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeP1 == null) {
        break missingId;
      }

      // Every lookup succeeded; the cast fails with a ClassCastException if item_music's top view
      // is not a LinearLayout.
      return new ItemMusicBinding((LinearLayout) rootView, cropView1, qibDelete1, qibPlay1, sbVolume1, tvTime1, tvTime2, tvTitle1, tvVolumeP1);
    }
    // The exception names the missing view by its resource name rather than by the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
