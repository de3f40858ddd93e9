/*
 * Wraps a numeric event value and parcels it with Java serialization. Whatever Number subclass was
 * stored, such as Int or Double, comes back as that same subclass.
 */
package co.torravel.mivemex.analytics.data

import android.os.Parcel
import android.os.Parcelable

data class NumberEventValue(val value: Number) : EventValue {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NumberEventValue> = object : Parcelable.Creator<NumberEventValue> {
            // The cast fails unless the slot holds a serialized Number.
            override fun createFromParcel(parcel: Parcel): NumberEventValue = NumberEventValue(parcel.readSerializable() as Number)

            override fun newArray(size: Int): Array<NumberEventValue?> = arrayOfNulls(size)
        }
    }
}
