/*
 * Wraps a text event value and parcels it as a single string.
 */
package co.torravel.mivemex.analytics.data

import android.os.Parcel
import android.os.Parcelable

data class StringEventValue(val value: String) : EventValue {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StringEventValue> = object : Parcelable.Creator<StringEventValue> {
            // The !! holds because value is non-null and it is the only string that writeToParcel
            // writes.
            override fun createFromParcel(parcel: Parcel): StringEventValue = StringEventValue(parcel.readString()!!)

            override fun newArray(size: Int): Array<StringEventValue?> = arrayOfNulls(size)
        }
    }
}
