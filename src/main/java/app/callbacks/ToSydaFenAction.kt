/*
 * A navigation action to the SydaFen screen. sort defaults to null, and putString stores that null
 * under "sort", so the key is present even when no sort is chosen.
 */
package app.callbacks

import android.os.Bundle
import androidx.navigation.NavDirections
import co.torravel.mivemex.R

data class ToSydaFenAction(val sort: String? = null) : NavDirections {
    override val actionId: Int = R.id.action_patientMivemexCare_challenges_to_sydaFen

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("sort", this.sort)
            return result
        }

    override fun toString(): String =
        "ActionPatientMivemexCareChallengesToSydaFen(sort=$sort)"
}
