// Stand-in for PuzzleView (com.xiaopo.flying.puzzle.PuzzleLayout): a puzzle layout, its pieces
// given as rectangles in fractions (0..1) of a square.
package com.xiaopo.flying.puzzle;

import android.graphics.RectF;

import java.util.Arrays;
import java.util.List;

public class PuzzleLayout {
    private final List<RectF> areas;

    public PuzzleLayout(RectF... areas) {
        this.areas = Arrays.asList(areas);
    }

    /** How many pictures the layout holds. */
    public int getAreaCount() {
        return areas.size();
    }

    /** Piece index as fractions of the square. */
    public RectF getArea(int index) {
        return areas.get(index);
    }
}
