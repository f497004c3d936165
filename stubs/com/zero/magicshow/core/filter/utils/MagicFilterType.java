// Stand-in for MagicShow (GL image filters): the filter kinds. The colour filters listed in
// Constants.FILTER_TYPES and the adjustments PsAdjustActivity drives, grouped under IMAGE_ADJUST.
package com.zero.magicshow.core.filter.utils;

public enum MagicFilterType {
    NONE,
    INKWELL,
    ANTIQUE,
    WARM,
    COOL,
    IMAGE_ADJUST,
    BRIGHTNESS,
    CONTRAST,
    EXPOSURE,
    HUE,
    SATURATION,
    SHARPEN
}
