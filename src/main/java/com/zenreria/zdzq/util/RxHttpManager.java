package com.zenreria.zdzq.util;

import android.content.Context;

/**
 * App calls init at start. Nothing in the app makes HTTP requests (pictures load through Glide),
 * so no HTTP client is set up: init only keeps the application context.
 */
public final class RxHttpManager {
    private static Context sContext;

    private RxHttpManager() {
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }
}
