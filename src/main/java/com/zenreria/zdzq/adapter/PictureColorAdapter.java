package com.zenreria.zdzq.adapter;

import java.util.List;

/**
 * Colour swatches for the video doodle pen: ColorAdapter2's swatches with nothing checked at
 * first; getCheckData() gives the checked colour.
 */
public class PictureColorAdapter extends ColorAdapter2 {
    public PictureColorAdapter(List<Integer> data) {
        super(data);
        baseCheckPosition = -1;
    }
}
