/*
 * An EventProperties that never carries a value: null is passed to the base constructor. The
 * data-class fields override category, label and source. Parceling uses the inherited
 * writeToParcel, so this CREATOR reads the same four slots.
 */
package co.torravel.mivemex.analytics.data

import android.os.Parcel
import android.os.Parcelable

data class EventPropertiesWithoutValue(
    override val category: String,
    override val label: String? = null,
    override val source: String? = null
) : EventProperties<EventValue>(category, label, null, source) {

    companion object {
        // Reads what EventProperties writes, so the round trip gives this class back, not the base.
        @JvmField
        val CREATOR: Parcelable.Creator<EventPropertiesWithoutValue> = object : Parcelable.Creator<EventPropertiesWithoutValue> {
            override fun createFromParcel(parcel: Parcel): EventPropertiesWithoutValue {
                val category = parcel.readString()!!
                val label = parcel.readString()
                // The value, written as null.
                parcel.readParcelable<EventValue>(EventValue::class.java.classLoader)
                return EventPropertiesWithoutValue(category, label, parcel.readString())
            }

            override fun newArray(size: Int): Array<EventPropertiesWithoutValue?> = arrayOfNulls(size)
        }
    }
}
