/*
 * Wraps one private SharedPreferences file with String and int getters and setters.
 */
package com.zenreria.zdzq.util;

import android.content.Context;
import android.content.SharedPreferences;

/** Typed get/put over one SharedPreferences file. */
public class SharedPreferencesUtils {
    private final SharedPreferences mSp;

    public SharedPreferencesUtils(Context context, String fileName) {
        mSp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public String getValue(String key, String defValue) {
        return mSp.getString(key, defValue);
    }

    public int getValue(String key, int defValue) {
        // A key must be read as the type it was put with; getInt on a stored String throws
        // ClassCastException.
        return mSp.getInt(key, defValue);
    }

    public void putValue(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background.
        mSp.edit().putString(key, value).apply();
    }

    public void putValue(String key, int value) {
        mSp.edit().putInt(key, value).apply();
    }
}
