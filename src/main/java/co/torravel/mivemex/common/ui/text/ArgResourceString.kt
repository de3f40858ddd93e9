/*
 * Holds a string resource id and a list of nested UiText values, and compares them by both.
 * writeToParcel writes the id, then the argument count, then each argument as a Parcelable, and
 * CREATOR reads them back in that same order.
 */
package co.torravel.mivemex.common.ui.text

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

class ArgResourceString(
    @param:StringRes val stringId: Int,
    val args: List<UiText>
) : UiText {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArgResourceString) return false

        if (stringId != other.stringId) return false
        if (args != other.args) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash starts from the id and mixes in the list hash. With id 5 and no args, the empty
        // list hashes to 1, giving 31 * 5 + 1 = 156.
        var result = stringId
        result = 31 * result + args.hashCode()
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(stringId)
            writeInt(args.size)
            for (i in args.indices) {
                writeParcelable(args[i], flags)
            }
        }
    }

    override fun toString(): String {
        return "ArgResourceString(stringId=$stringId, args=$args)"
    }


    companion object CREATOR : Parcelable.Creator<ArgResourceString> {
        override fun createFromParcel(parcel: Parcel): ArgResourceString {
            val stringId = parcel.readInt()
            val args = mutableListOf<UiText?>()
            repeat(parcel.readInt()) {
                // Each element is read with this class's loader and may be null. The list is then
                // cast to List<UiText> without checking its elements.
                args.add(parcel.readParcelable(ArgResourceString::class.java.classLoader))
            }
            @Suppress("UNCHECKED_CAST")
            return ArgResourceString(stringId, args as List<UiText>)
        }

        override fun newArray(size: Int): Array<out ArgResourceString?> {
            return arrayOfNulls(size)
        }
    }
}
