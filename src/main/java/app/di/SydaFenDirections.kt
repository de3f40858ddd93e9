/*
 * Navigation action to the patient professional search that carries a sort id and an optional sort
 * string. The no-argument constructor sets them to -1 and null.
 */
package app.di

import android.os.Bundle
import co.torravel.mivemex.R

public class SydaFenDirections(
    public val sortId: Int,
    public val sort: String?,
) : androidx.navigation.NavDirections {
    public constructor() : this(-1, null)

    public override val actionId: Int = R.id.action_global_patient_professional_search

    public override val arguments: Bundle get() {
        val result = Bundle()
        result.putInt("sort_id", this.sortId)
        // A null sort is written under the key sort as a null string rather than left out.
        result.putString("sort", this.sort)
        return result
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SydaFenDirections) return false
        if (this.sortId != other.sortId) return false
        if (this.sort != other.sort) return false
        return true
    }

    public override fun hashCode(): Int {
        // For example, sortId 2 with a null sort hashes to 31*2+0 = 62.
        var result = this.sortId
        result = 31 * result + (this.sort?.hashCode() ?: 0)
        return result
    }

    public override fun toString(): String =
            "ActionGlobalPatientSydaFen(sortId=$sortId, sort=$sort)"
}
