/*
 * Navigation action to patient professional information that carries an optional source string, a
 * list position and a professional id. The no-argument constructor sets them to null, -1 and -1.
 * Bundle, equality, hashing and toString take the id first, the reverse of constructor order.
 */
package app.di

import android.os.Bundle
import co.torravel.mivemex.R

public class SyvaZaDirections(
    public val source: String?,
    public val professionalPosition: Int,
    public val professionalId: Long,
) : androidx.navigation.NavDirections {
    public constructor() : this(null, -1, -1L)

    public override val actionId: Int = R.id.action_global_patient_professional_information

    public override val arguments: Bundle get() {
        // Keys are snake_case and must match the destination's argument names. A null source is
        // stored under the key source as null.
        val result = Bundle()
        result.putLong("professional_id", this.professionalId)
        result.putInt("professional_position", this.professionalPosition)
        result.putString("source", this.source)
        return result
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SyvaZaDirections) return false
        if (this.professionalId != other.professionalId) return false
        if (this.professionalPosition != other.professionalPosition) return false
        if (this.source != other.source) return false
        return true
    }

    public override fun hashCode(): Int {
        // For example, id -1, position -1 and a null source give 0, then -1, then -31.
        var result = this.professionalId.hashCode()
        result = 31 * result + this.professionalPosition
        result = 31 * result + (this.source?.hashCode() ?: 0)
        return result
    }

    public override fun toString(): String =
            "ActionGlobalPatientSyvaZa(professionalId=$professionalId, professionalPosition=$professionalPosition, source=$source)"
}
