// Stand-in for Toaster (com.hjq.toast): shows the text through android.widget.Toast on the main
// thread.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.hjq.toast.style.WhiteToastStyle;

public final class Toaster {
    private static Application sApplication;

    private Toaster() {
    }

    /**
     * The style is ignored here, unlike the library's Toaster, which applies it.
     */
    public static void init(Application application, WhiteToastStyle style) {
        sApplication = application;
    }

    public static void show(CharSequence text) {
        Runnable toast = () -> Toast.makeText(sApplication, text, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toast.run();
        } else {
            new Handler(Looper.getMainLooper()).post(toast);
        }
    }
}
