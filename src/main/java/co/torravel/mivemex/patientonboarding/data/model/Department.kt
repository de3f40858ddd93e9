/*
 * Represents a department chosen from a list or entered as other text, each with an id and a code
 * readable through the base type.
 */
package co.torravel.mivemex.patientonboarding.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class Department(open val code: String) : Parcelable {

    @Parcelize
    data class FromList(val id: Int, override val code: String) : Department(code)

    @Parcelize
    data class Other(val id: Int, override val code: String, val text: String) : Department(code)
}
