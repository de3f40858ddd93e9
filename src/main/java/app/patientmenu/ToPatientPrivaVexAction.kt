/*
 * Navigation direction from the patient menu, carrying a single dateInUtcMillis argument that
 * defaults to -1. Equality, the hash and the text form all depend only on that value.
 */
package app.patientmenu

import android.os.Bundle
import androidx.navigation.NavDirections
import co.torravel.mivemex.R

class ToPatientPrivaVexAction(
    val dateInUtcMillis: Long = -1L
) : NavDirections {
    override val actionId = R.id.action_patient_menu_to_patient_food_diary

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putLong("dateInUtcMillis", this.dateInUtcMillis)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToPatientPrivaVexAction) return false

        if (dateInUtcMillis != other.dateInUtcMillis) return false

        return true
    }

    override fun hashCode(): Int {
        // Long.hashCode XORs the high and low 32 bits, so the default -1L hashes to 0.
        var result = dateInUtcMillis.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionPatientMenuToPatientPrivaVex(dateInUtcMillis=$dateInUtcMillis)"
    }
}
