/*
 * Pairs a title and icon with a MagicFilterType. getVideoModel derives its list from
 * FilterModels.loadFilter() by keeping only the entries whose type is in VIDEO_TYPES, in
 * loadFilter's order.
 */
package com.zenreria.zdzq.entity

import com.marvhong.videoeffect.helper.MagicFilterType

class FilterModel2(val title: String, val icon: Int, val type: MagicFilterType) {

    companion object {
        /** The colour filters of FilterModels.loadFilter(); index 0 is NONE (no filter). */
        private val VIDEO_TYPES = setOf(
            MagicFilterType.NONE, MagicFilterType.SEPIA, MagicFilterType.BLACKANDWHITE,
            MagicFilterType.TEMPERATURE, MagicFilterType.CONTRAST, MagicFilterType.GAMMA,
            MagicFilterType.HUE, MagicFilterType.CROSSPROCESS, MagicFilterType.GRAYSCALE
        )

        /**
         * Each call rebuilds the list; a type in VIDEO_TYPES that loadFilter does not return gives
         * no entry.
         */
        @JvmStatic
        fun getVideoModel(): List<FilterModel2> = FilterModels.loadFilter()
            .filter { it.filterType in VIDEO_TYPES }
            .map { FilterModel2(it.title, it.icon, it.filterType) }
    }
}
