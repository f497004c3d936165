/*
 * Turns the activity_jigsaw_model layout into a binding with three required views: a square puzzle
 * view, a recycler and a top bar. inflate creates the views and defers to bind, which looks each
 * one up by id. bind throws on the first one that is absent, so a returned binding always has all
 * three.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.xiaopo.flying.puzzle.SquarePuzzleView;
import com.zenreria.zdzq.R;

/**
 * Holds the views of activity_jigsaw_model (the puzzle and the list of layouts).
 */
public final class ActivityJigsawModelBinding implements ViewBinding {
  /**
   * Private root of type QMUIWindowInsetLayout2, handed out only by getRoot.
   */
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final SquarePuzzleView puzzle;

  @NonNull
  public final RecyclerView recyclerJigsaw;

  @NonNull
  public final QMUITopBarLayout topBar;

  /**
   * Only bind calls this, after checking every argument is non-null.
   */
  private ActivityJigsawModelBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull SquarePuzzleView puzzle, @NonNull RecyclerView recyclerJigsaw,
      @NonNull QMUITopBarLayout topBar) {
    this.rootView = rootView;
    this.puzzle = puzzle;
    this.recyclerJigsaw = recyclerJigsaw;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJigsawModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJigsawModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the parent only contributes LayoutParams, and the returned view stays the
    // layout root that bind casts.
    View root = inflater.inflate(R.layout.activity_jigsaw_model, parent, false);
    // A true flag with a null parent would fail at addView, so callers asking to attach must
    // supply the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJigsawModelBinding bind(@NonNull View rootView) {
    // Lookups run puzzle, recycler_jigsaw, topBar. For example, if only topBar were missing, id
    // would end as R.id.topBar and that name would be reported.
    int id;
    missingId: {
      id = R.id.puzzle;
      SquarePuzzleView puzzle = ViewBindings.findChildViewById(rootView, id);
      if (puzzle == null) {
        break missingId;
      }

      id = R.id.recycler_jigsaw;
      RecyclerView recyclerJigsaw = ViewBindings.findChildViewById(rootView, id);
      if (recyclerJigsaw == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root must be a QMUIWindowInsetLayout2, otherwise this cast throws ClassCastException.
      return new ActivityJigsawModelBinding((QMUIWindowInsetLayout2) rootView, puzzle,
          recyclerJigsaw, topBar);
    }
    // The message carries the resource name of the id that failed, not the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
