/*
 * Wraps a literal string as UiText, with equality generated by the data class and a parcel form of
 * just that string.
 */
package co.torravel.mivemex.common.ui.text

import android.os.Parcel
import android.os.Parcelable

data class StringUiText(val stringText: String) : UiText {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(stringText)
    }

    companion object CREATOR : Parcelable.Creator<StringUiText> {
        override fun createFromParcel(parcel: Parcel): StringUiText {
            // The !! throws if the parcel held null here.
            return StringUiText(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<out StringUiText?> {
            return arrayOfNulls(size)
        }
    }
}
