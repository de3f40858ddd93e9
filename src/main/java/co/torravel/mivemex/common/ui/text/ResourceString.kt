/*
 * Wraps a single string resource id. Equality, the hash and the parcel form all depend on that one
 * int alone.
 */
package co.torravel.mivemex.common.ui.text

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

class ResourceString(@param:StringRes val stringId: Int) : UiText {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResourceString) return false

        if (stringId != other.stringId) return false

        return true
    }

    override fun hashCode(): Int {
        // Equal ids give equal hashes because the hash is the id itself.
        return stringId
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(stringId)
    }

    override fun toString(): String {
        return "ResourceString(stringId=$stringId)"
    }


    companion object CREATOR : Parcelable.Creator<ResourceString> {
        override fun createFromParcel(parcel: Parcel): ResourceString {
            // Reads the one int that writeToParcel wrote, so both sides must stay in step if a
            // field is added.
            return ResourceString(parcel.readInt())
        }

        override fun newArray(size: Int): Array<out ResourceString?> {
            return arrayOfNulls(size)
        }
    }
}
