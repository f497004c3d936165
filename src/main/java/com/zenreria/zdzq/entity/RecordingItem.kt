/*
 * Carries one recording between components as a Parcelable: writeToParcel writes the five strings,
 * and the Parcel constructor reads them back in the same order.
 */
package com.zenreria.zdzq.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * One recorded file: name, absolute path, size ("NNkb"), date and duration ("mm:ss").
 */
data class RecordingItem(
    val name: String,
    val path: String,
    val size: String,
    val date: String,
    val duration: String
) : Parcelable {
    /**
     * Reads must follow writeToParcel's order; a null string read here throws
     * NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(path)
        parcel.writeString(size)
        parcel.writeString(date)
        parcel.writeString(duration)
    }

    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so that Android finds the static field it needs to rebuild items and arrays
     * from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<RecordingItem> {
        override fun createFromParcel(parcel: Parcel): RecordingItem = RecordingItem(parcel)

        override fun newArray(size: Int): Array<RecordingItem?> = arrayOfNulls(size)
    }
}
