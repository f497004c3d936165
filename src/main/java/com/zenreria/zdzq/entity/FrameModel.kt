/*
 * Supplies frame and sticker choices as pairs of mipmap resource ids. loadFrame pairs each frame_x
 * image with the matching frame_d image. loadSticker uses the one-argument constructor, so both
 * fields hold the same image. Each call builds a new list in the order the entries are added.
 */
package com.zenreria.zdzq.entity

import com.zenreria.zdzq.R

/**
 * icon and iconBig are mipmap resource ids. Nothing here checks that they differ.
 */
class FrameModel(val icon: Int, val iconBig: Int) {

    /**
     * Copies icon into iconBig for entries that have a single image. For example,
     * FrameModel(R.mipmap.sticker01) has icon equal to iconBig.
     */
    constructor(icon: Int) : this(icon, icon)

    companion object {

        @JvmStatic
        fun loadFrame(): ArrayList<FrameModel> {
            val list = arrayListOf<FrameModel>()
            list.add(FrameModel(R.mipmap.frame_x01, R.mipmap.frame_d01))
            list.add(FrameModel(R.mipmap.frame_x02, R.mipmap.frame_d02))
            list.add(FrameModel(R.mipmap.frame_x03, R.mipmap.frame_d03))
            list.add(FrameModel(R.mipmap.frame_x04, R.mipmap.frame_d04))
            list.add(FrameModel(R.mipmap.frame_x05, R.mipmap.frame_d05))
            list.add(FrameModel(R.mipmap.frame_x06, R.mipmap.frame_d06))
            list.add(FrameModel(R.mipmap.frame_x07, R.mipmap.frame_d07))
            list.add(FrameModel(R.mipmap.frame_x08, R.mipmap.frame_d08))
            list.add(FrameModel(R.mipmap.frame_x09, R.mipmap.frame_d09))
            list.add(FrameModel(R.mipmap.frame_x10, R.mipmap.frame_d10))
            list.add(FrameModel(R.mipmap.frame_x11, R.mipmap.frame_d11))
            list.add(FrameModel(R.mipmap.frame_x12, R.mipmap.frame_d12))
            list.add(FrameModel(R.mipmap.frame_x13, R.mipmap.frame_d13))
            list.add(FrameModel(R.mipmap.frame_x14, R.mipmap.frame_d14))
            list.add(FrameModel(R.mipmap.frame_x15, R.mipmap.frame_d15))
            list.add(FrameModel(R.mipmap.frame_x16, R.mipmap.frame_d16))
            list.add(FrameModel(R.mipmap.frame_x17, R.mipmap.frame_d17))
            list.add(FrameModel(R.mipmap.frame_x18, R.mipmap.frame_d18))
            list.add(FrameModel(R.mipmap.frame_x19, R.mipmap.frame_d19))
            list.add(FrameModel(R.mipmap.frame_x20, R.mipmap.frame_d20))
            // A fresh ArrayList is built on every call, so changing the returned list does not
            // affect later calls.
            return list
        }

        @JvmStatic
        fun loadSticker(): ArrayList<FrameModel> {
            val list = arrayListOf<FrameModel>()
            // Up to sticker23, an entry's index is its sticker number minus one. For example,
            // sticker01 is at index 0 and sticker23 at index 22.
            list.add(FrameModel(R.mipmap.sticker01))
            list.add(FrameModel(R.mipmap.sticker02))
            list.add(FrameModel(R.mipmap.sticker03))
            list.add(FrameModel(R.mipmap.sticker04))
            list.add(FrameModel(R.mipmap.sticker05))
            list.add(FrameModel(R.mipmap.sticker06))
            list.add(FrameModel(R.mipmap.sticker07))
            list.add(FrameModel(R.mipmap.sticker08))
            list.add(FrameModel(R.mipmap.sticker09))
            list.add(FrameModel(R.mipmap.sticker10))
            list.add(FrameModel(R.mipmap.sticker11))
            list.add(FrameModel(R.mipmap.sticker12))
            list.add(FrameModel(R.mipmap.sticker13))
            list.add(FrameModel(R.mipmap.sticker14))
            list.add(FrameModel(R.mipmap.sticker15))
            list.add(FrameModel(R.mipmap.sticker16))
            list.add(FrameModel(R.mipmap.sticker17))
            list.add(FrameModel(R.mipmap.sticker18))
            list.add(FrameModel(R.mipmap.sticker19))
            list.add(FrameModel(R.mipmap.sticker20))
            list.add(FrameModel(R.mipmap.sticker21))
            list.add(FrameModel(R.mipmap.sticker22))
            list.add(FrameModel(R.mipmap.sticker23))
            // From this line on, the index is the sticker number minus two. For example, sticker25
            // is at index 23 and sticker45 at index 43.
            list.add(FrameModel(R.mipmap.sticker25))
            list.add(FrameModel(R.mipmap.sticker26))
            list.add(FrameModel(R.mipmap.sticker27))
            list.add(FrameModel(R.mipmap.sticker28))
            list.add(FrameModel(R.mipmap.sticker29))
            list.add(FrameModel(R.mipmap.sticker30))
            list.add(FrameModel(R.mipmap.sticker31))
            list.add(FrameModel(R.mipmap.sticker32))
            list.add(FrameModel(R.mipmap.sticker33))
            list.add(FrameModel(R.mipmap.sticker34))
            list.add(FrameModel(R.mipmap.sticker35))
            list.add(FrameModel(R.mipmap.sticker36))
            list.add(FrameModel(R.mipmap.sticker37))
            list.add(FrameModel(R.mipmap.sticker38))
            list.add(FrameModel(R.mipmap.sticker39))
            list.add(FrameModel(R.mipmap.sticker40))
            list.add(FrameModel(R.mipmap.sticker41))
            list.add(FrameModel(R.mipmap.sticker42))
            list.add(FrameModel(R.mipmap.sticker43))
            list.add(FrameModel(R.mipmap.sticker44))
            list.add(FrameModel(R.mipmap.sticker45))
            // Like loadFrame, this returns a new list each call.
            return list
        }
    }

}
