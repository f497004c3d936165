/*
 * Builds the filter choices. loadFilter maps a fixed array of fourteen MagicFilterType values to a
 * title string and a thumbnail through MagicFilterFactory.
 */
package com.zenreria.zdzq.entity

import com.marvhong.videoeffect.helper.MagicFilterFactory
import com.marvhong.videoeffect.helper.MagicFilterType
import com.zenreria.zdzq.App

/**
 * icon holds the value returned by filterType2Thumb for filterType.
 */
class FilterModels(val title: String, val icon: Int, val filterType: MagicFilterType) {

    companion object {

        @JvmStatic
        fun loadFilter(): ArrayList<FilterModels> {
            val list = arrayListOf<FilterModels>()
            // The list order follows this array, so index 0 is always NONE.
            val types = arrayOf(
                MagicFilterType.NONE,
                MagicFilterType.INVERT,
                MagicFilterType.SEPIA,
                MagicFilterType.BLACKANDWHITE,
                MagicFilterType.TEMPERATURE,
                MagicFilterType.OVERLAY,
                MagicFilterType.BARRELBLUR,
                MagicFilterType.POSTERIZE,
                MagicFilterType.CONTRAST,
                MagicFilterType.GAMMA,
                MagicFilterType.HUE,
                MagicFilterType.CROSSPROCESS,
                MagicFilterType.GRAYSCALE,
                MagicFilterType.CGACOLORSPACE
            )
            for (type in types) {
                // Titles are read through App's context each time loadFilter runs. Each call
                // returns a new list.
                val title = App.getContext().getString(MagicFilterFactory.filterType2Name(type))
                val icon = MagicFilterFactory.filterType2Thumb(type)
                list.add(FilterModels(title, icon, type))
            }
            return list
        }
    }

}
