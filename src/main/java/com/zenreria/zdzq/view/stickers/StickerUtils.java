package com.zenreria.zdzq.view.stickers;

import android.graphics.BitmapFactory;

public class StickerUtils {
    /** Adds the drawable as a sticker in the middle of the view. */
    public static void addSticker(StickerView view, int drawableRes) {
        view.addSticker(BitmapFactory.decodeResource(view.getResources(), drawableRes));
    }
}
