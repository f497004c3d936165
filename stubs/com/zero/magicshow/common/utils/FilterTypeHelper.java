// Stand-in for MagicShow (GL image filters): thumbnail and name of a filter. The library brings its
// own resources; here the names are strings "magicshow_filter_<type>" merged into the app's
// resources (looked up by name through MagicParams.context) and the thumbnail is a framework icon.
package com.zero.magicshow.common.utils;

import android.content.Context;

import com.zero.magicshow.core.filter.utils.MagicFilterType;

import java.util.Locale;

public class FilterTypeHelper {
    public static int FilterType2Thumb(MagicFilterType filterType) {
        return android.R.drawable.ic_menu_gallery;
    }

    public static int FilterType2Name(MagicFilterType filterType) {
        Context context = MagicParams.context;
        return context.getResources().getIdentifier(
                "magicshow_filter_" + filterType.name().toLowerCase(Locale.ROOT), "string",
                context.getPackageName());
    }
}
