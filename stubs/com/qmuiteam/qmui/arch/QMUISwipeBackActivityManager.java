// Stand-in for QMUI arch (com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager): App calls init;
// with no swipe-back tracking there is nothing to set up.
package com.qmuiteam.qmui.arch;

import android.app.Application;

public final class QMUISwipeBackActivityManager {
    private QMUISwipeBackActivityManager() {
    }

    public static void init(Application application) {
    }
}
