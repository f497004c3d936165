/*
 * A record of a name and a date string that can be saved through LitePal; the two-argument
 * constructor sets id to 0.
 */
package com.zenreria.zdzq.entity

import org.litepal.crud.LitePalSupport

data class HistoryTP(
        val id: Long,
        val name: String,
        val date: String) : LitePalSupport() {
    constructor(name: String, date: String) : this(0, name, date)

}
