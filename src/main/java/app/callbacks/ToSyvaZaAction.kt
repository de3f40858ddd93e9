/*
 * A navigation action to the SyvaZa screen with three optional arguments, all of which are always
 * written to the Bundle.
 */
package app.callbacks

import android.os.Bundle
import androidx.navigation.NavDirections
import co.torravel.mivemex.R

data class ToSyvaZaAction(val professionalId: Long = -1L, val professionalPosition: Int = -1, val source: String? = null) : NavDirections {
    override val actionId: Int = R.id.action_patientMivemexCare_challenges_to_syvaZa

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The -1 defaults are written as they are, so an id or position that was not supplied
            // arrives as -1, and a missing source arrives as a stored null.
            result.putLong("professional_id", this.professionalId)
            result.putInt("professional_position", this.professionalPosition)
            result.putString("source", this.source)
            return result
        }

    override fun toString(): String =
        "ActionPatientMivemexCareChallengesToSyvaZa(professionalId=$professionalId, professionalPosition=$professionalPosition, source=$source)"
}
