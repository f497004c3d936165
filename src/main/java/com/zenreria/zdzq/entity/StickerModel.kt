/*
 * Supplies pairs of resource ids for sticker and mask pickers, and defines models for merging
 * media with audio and for storing music entries. The four sticker sets look up resource names at
 * runtime on first access and keep them in companion lists, while the category and mask lists are
 * rebuilt on every call. MergeModel pairs a picked photo or video with an optional MediaPlayer, a
 * volume of 1 at start, and start and end times of 0 at start. MusicModel is saved through LitePal
 * and passed as a Parcelable, so its parcel reads must follow the same order as its writes.
 */
package com.zenreria.zdzq.entity

import android.media.MediaPlayer
import android.os.Parcel
import android.os.Parcelable

import com.doris.media.picker.model.MediaModel
import com.zenreria.zdzq.App
import com.zenreria.zdzq.R

import org.litepal.crud.LitePalSupport

class StickerModel(
    /**
     * 贴图
     */
    val icon: Int,
    /**
     * 选中状态或大图资源
     */
    val checkIcon: Int
) {
    companion object {
        /**
         * 获取贴图分类
         */
        @JvmStatic
        val stickerTypeModel: ArrayList<StickerModel>
            get() {
                // A new list is built on each access, so a caller that changes it does not affect
                // other callers.
                val models = ArrayList<StickerModel>()
                models.add(StickerModel(R.mipmap.ic_sticker_type1, R.mipmap.ic_sticker_type1_1))
                models.add(StickerModel(R.mipmap.ic_sticker_type2, R.mipmap.ic_sticker_type2_1))
                models.add(StickerModel(R.mipmap.ic_sticker_type3, R.mipmap.ic_sticker_type3_1))
                models.add(StickerModel(R.mipmap.ic_sticker_type4, R.mipmap.ic_sticker_type4_1))
                return models
            }

        // 缓存，首次访问时按资源名加载
        private val stickerList1 = ArrayList<StickerModel>()
        private val stickerList2 = ArrayList<StickerModel>()
        private val stickerList3 = ArrayList<StickerModel>()
        private val stickerList4 = ArrayList<StickerModel>()

        @JvmStatic
        val stickerModel1: ArrayList<StickerModel>
            get() {
                // An empty list means the set has not been loaded yet, so the loop runs once per
                // process. Callers get the cached list itself, so any change they make to it stays
                // for later callers.
                if (stickerList1.isEmpty()) {
                    // The inclusive range gives 39 entries, and %02d pads the index to two digits,
                    // so i = 7 builds a name ending in "07" and i = 39 builds one ending in "39".
                    for (i in 1..39) {
                        //小图标
                        val icon1 = App.getContext().resources.getIdentifier(
                            String.format("tzhmxiao%02d", i),
                            "mipmap",
                            App.getContext().packageName
                        )
                        //大图标
                        val icon2 = App.getContext().resources.getIdentifier(
                            String.format("tzhmda%02d", i),
                            "raw",
                            App.getContext().packageName
                        )
                        // getIdentifier returns 0 when no resource has that name and type, and
                        // that 0 is stored as is. The small icon comes from mipmap and the large
                        // one from raw, so checkIcon holds a raw resource id for these sets.
                        stickerList1.add(StickerModel(icon1, icon2))
                    }
                }
                return stickerList1
            }

        @JvmStatic
        val stickerModel2: ArrayList<StickerModel>
            get() {
                if (stickerList2.isEmpty()) {
                    // Same lookup as the first set, with 37 entries.
                    for (i in 1..37) {
                        //小图标
                        val icon1 = App.getContext().resources.getIdentifier(
                            String.format("tzwxxiao%02d", i),
                            "mipmap",
                            App.getContext().packageName
                        )
                        //大图标
                        val icon2 = App.getContext().resources.getIdentifier(
                            String.format("tzwxda%02d", i),
                            "raw",
                            App.getContext().packageName
                        )
                        stickerList2.add(StickerModel(icon1, icon2))
                    }
                }
                return stickerList2
            }

        @JvmStatic
        val stickerModel3: ArrayList<StickerModel>
            get() {
                if (stickerList3.isEmpty()) {
                    // Same lookup as the first set, with 23 entries.
                    for (i in 1..23) {
                        //小图标
                        val icon1 = App.getContext().resources.getIdentifier(
                            String.format("tzssxiao%02d", i),
                            "mipmap",
                            App.getContext().packageName
                        )
                        //大图标
                        val icon2 = App.getContext().resources.getIdentifier(
                            String.format("tzssda%02d", i),
                            "raw",
                            App.getContext().packageName
                        )
                        stickerList3.add(StickerModel(icon1, icon2))
                    }
                }
                return stickerList3
            }

        @JvmStatic
        val stickerModel4: ArrayList<StickerModel>
            get() {
                if (stickerList4.isEmpty()) {
                    // Same lookup as the first set, with 28 entries.
                    for (i in 1..28) {
                        //小图标
                        val icon1 = App.getContext().resources.getIdentifier(
                            String.format("tzzxxiao%02d", i),
                            "mipmap",
                            App.getContext().packageName
                        )
                        //大图标
                        val icon2 = App.getContext().resources.getIdentifier(
                            String.format("tzzxda%02d", i),
                            "raw",
                            App.getContext().packageName
                        )
                        stickerList4.add(StickerModel(icon1, icon2))
                    }
                }
                return stickerList4
            }

        /**
         * 遮罩形状
         */
        @JvmStatic
        val maskShapeModel: ArrayList<StickerModel>
            get() {
                // Six pairs of a small mask icon and its large image, rebuilt on every call.
                val models = ArrayList<StickerModel>()
                models.add(StickerModel(R.mipmap.ic_mask01, R.mipmap.ic_mask_big01))
                models.add(StickerModel(R.mipmap.ic_mask02, R.mipmap.ic_mask_big02))
                models.add(StickerModel(R.mipmap.ic_mask03, R.mipmap.ic_mask_big03))
                models.add(StickerModel(R.mipmap.ic_mask04, R.mipmap.ic_mask_big04))
                models.add(StickerModel(R.mipmap.ic_mask05, R.mipmap.ic_mask_big05))
                models.add(StickerModel(R.mipmap.ic_mask06, R.mipmap.ic_mask_big06))
                return models
            }
    }

    /**
     * Per-item state for merging media with audio. mediaPlayer stays null until a player is
     * attached, and isPrepared starts false.
     */
    class MergeModel
    /**
     * @param mediaModel 照片或视频实例
     */
        (
        /**
         * 照片或视频
         */
        val mediaModel: MediaModel
    ) {
        /**
         * 音频实例
         */
        var mediaPlayer: MediaPlayer? = null
        /**
         * 声音大小
         */
        var volume //声音大小
                = 1f
        /**
         * 声音开始播放时间
         */
        var startTime //声音开始播放时间
                = 0
        /**
         * 声音结束播放时间
         */
        var endTime //声音结束播放时间
                = 0
        /**
         * 是否已经准备好音乐
         */
        var isPrepared = false //是否已经准备好音乐
    }

    /**
     * A music entry that LitePal can save and that can be passed in a Parcel. All of its fields
     * are nullable, so a new instance starts with every value null.
     */
    class MusicModel() : LitePalSupport(), Parcelable {
        var id: Long? = null
        var name: String? = null
        var music: String? = null
        var cover: String? = null

        /**
         * Fields are read in the same order writeToParcel writes them: id, name, music, cover.
         * Reordering either side would put values in the wrong fields.
         */
        constructor(parcel: Parcel) : this() {
            // readValue gives back a boxed object or null, and as? Long turns a null id into null
            // instead of throwing.
            id = parcel.readValue(Long::class.java.classLoader) as? Long
            name = parcel.readString()
            music = parcel.readString()
            cover = parcel.readString()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // writeValue is used so that a null id survives the round trip, which a plain
            // writeLong could not do.
            parcel.writeValue(id)
            parcel.writeString(name)
            parcel.writeString(music)
            parcel.writeString(cover)
        }

        override fun describeContents(): Int {
            // Returning 0 reports that the parcel holds no file descriptors.
            return 0
        }

        /**
         * Naming the companion CREATOR exposes the static CREATOR field that Android looks up when
         * rebuilding instances from a Parcel.
         */
        companion object CREATOR : Parcelable.Creator<MusicModel> {
            override fun createFromParcel(parcel: Parcel): MusicModel {
                return MusicModel(parcel)
            }

            override fun newArray(size: Int): Array<MusicModel?> {
                // The array starts filled with nulls, and the caller fills it in.
                return arrayOfNulls(size)
            }
        }

    }

}
