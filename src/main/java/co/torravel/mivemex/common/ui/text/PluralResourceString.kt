/*
 * Pairs a plurals resource id with a quantity, compares and hashes by both, and writes them to the
 * parcel as two ints.
 */
package co.torravel.mivemex.common.ui.text

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.PluralsRes

class PluralResourceString(
    @param:PluralsRes val pluralId: Int,
    val quantity: Int
) : UiText {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PluralResourceString) return false

        if (pluralId != other.pluralId) return false
        if (quantity != other.quantity) return false

        return true
    }

    override fun hashCode(): Int {
        // With pluralId 2 and quantity 3 this gives 31 * 2 + 3 = 65.
        var result = pluralId
        result = 31 * result + quantity
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(pluralId)
            writeInt(quantity)
        }
    }

    override fun toString(): String {
        return "PluralResourceString(pluralId=$pluralId, quantity=$quantity)"
    }


    companion object CREATOR : Parcelable.Creator<PluralResourceString> {
        override fun createFromParcel(parcel: Parcel): PluralResourceString {
            // Kotlin evaluates arguments left to right, so the first int read becomes pluralId and
            // the second becomes quantity, matching the order writeToParcel writes them.
            return PluralResourceString(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<out PluralResourceString?> {
            return arrayOfNulls(size)
        }
    }
}
