// Stand-in for QMUI arch (com.qmuiteam.qmui.arch.SwipeBackLayout): the frame AdActivity wraps each
// screen's content in. No swipe gesture is tracked, so the swipe-back switch changes nothing.
package com.qmuiteam.qmui.arch;

import android.content.Context;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {
    public SwipeBackLayout(Context context) {
        super(context);
    }

    public void setEnableSwipeBack(boolean enable) {
    }
}
