/*
 * A navigation action to the PrivaVex screen that carries one long. When no date is given, -1L is
 * written, so the receiver finds -1 under the key instead of a missing key.
 */
package app.callbacks

import android.os.Bundle
import androidx.navigation.NavDirections
import co.torravel.mivemex.R

data class ToPatientPrivaVexAction(val dateInUtcMillis: Long = -1L) : NavDirections {
    override val actionId: Int = R.id.action_patientMivemexCare_challenges_to_patientPrivaVex

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putLong("dateInUtcMillis", this.dateInUtcMillis)
            return result
        }

    override fun toString(): String =
        "ActionPatientMivemexCareChallengesToPatientPrivaVex(dateInUtcMillis=$dateInUtcMillis)"
}
