package util

import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.fragment.app.Fragment

/** The colour that the fragment's theme gives [attr]. */
fun Fragment.getThemeColor(@AttrRes attr: Int): Int {
    val value = TypedValue()
    requireContext().theme.resolveAttribute(attr, value, true)
    return value.data
}
