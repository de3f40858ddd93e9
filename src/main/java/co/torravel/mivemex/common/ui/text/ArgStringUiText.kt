/*
 * Carries a raw format string with a list of nested UiText values. As a data class it gets
 * equality and hashing from both fields, and it writes the format, the argument count and each
 * argument to the parcel in that order.
 */
package co.torravel.mivemex.common.ui.text

import android.os.Parcel
import android.os.Parcelable

data class ArgStringUiText(
    val format: String,
    val args: List<UiText>
) : UiText {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(format)
            writeInt(args.size)
            for (i in args.indices) {
                writeParcelable(args[i], flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ArgStringUiText> {
        override fun createFromParcel(parcel: Parcel): ArgStringUiText {
            val format = parcel.readString()
            val args = mutableListOf<UiText?>()
            repeat(parcel.readInt()) {
                args.add(parcel.readParcelable(ArgStringUiText::class.java.classLoader))
            }
            @Suppress("UNCHECKED_CAST")
            return ArgStringUiText(format!!, args as List<UiText>)
        }

        override fun newArray(size: Int): Array<out ArgStringUiText?> {
            return arrayOfNulls(size)
        }
    }
}
