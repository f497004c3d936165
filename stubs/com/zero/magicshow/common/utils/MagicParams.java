// Stand-in for MagicShow (com.zero.magicshow.common.utils.MagicParams): the application context the
// library keeps; App sets it.
package com.zero.magicshow.common.utils;

import android.content.Context;

public class MagicParams {
    public static Context context;
}
