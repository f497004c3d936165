// Stand-in for QMUI arch (com.qmuiteam.qmui.arch.SwipeBackLayout): the frame AdActivity wraps each
// screen's content in. It only keeps the swipe-back switch; no swipe gesture is tracked.
package com.qmuiteam.qmui.arch;

import android.content.Context;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {
    private boolean mEnableSwipeBack = true;

    public SwipeBackLayout(Context context) {
        super(context);
    }

    public void setEnableSwipeBack(boolean enable) {
        mEnableSwipeBack = enable;
    }
}
