/*
 * Holds an event's category and its optional label, typed value and source. It writes them to a
 * Parcel in a fixed order: category, label, value, source. CREATOR reads the slots back in that
 * same order, so writeToParcel and every createFromParcel that reads this layout must change
 * together.
 */
package co.torravel.mivemex.analytics.data

import android.os.Parcel
import android.os.Parcelable

open class EventProperties<T : EventValue>(
    open val category: String,
    open val label: String?,
    val value: T?,
    open val source: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(category)
        dest.writeString(label)
        // writeParcelable also stores the value's class name, so the reader can find that class's
        // own CREATOR. A null value is written as a null marker.
        dest.writeParcelable(value, flags)
        dest.writeString(source)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventProperties<*>> = object : Parcelable.Creator<EventProperties<*>> {
            // Rebuilds the base class; a subclass carries its own CREATOR. Category is read with
            // !!, so it must never be written as null.
            override fun createFromParcel(parcel: Parcel) = EventProperties<EventValue>(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readParcelable<EventValue>(EventProperties::class.java.classLoader),
                parcel.readString(),
            )

            override fun newArray(size: Int): Array<EventProperties<*>?> = arrayOfNulls(size)
        }
    }
}
