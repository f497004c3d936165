// Stand-in for UMeng analytics (com.umeng.commonsdk.UMConfigure): no analytics are sent, so
// preInit does nothing.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    private UMConfigure() {
    }

    public static void preInit(Context context, String appKey, String channel) {
    }
}
