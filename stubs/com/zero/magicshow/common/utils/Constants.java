// Stand-in for MagicShow (GL image filters): the filters offered to the user, in list order.
package com.zero.magicshow.common.utils;

import com.zero.magicshow.core.filter.utils.MagicFilterType;

public class Constants {
    public static final MagicFilterType[] FILTER_TYPES = {
            MagicFilterType.NONE,
            MagicFilterType.INKWELL,
            MagicFilterType.ANTIQUE,
            MagicFilterType.WARM,
            MagicFilterType.COOL
    };
}
