/*
 * Navigation directions to the open_food_diary_on_patient_home action, passing dateInUtcMillis in
 * a fresh Bundle; the date defaults to -1 when the caller gives none.
 */
package patientdashboard

import android.os.Bundle
import androidx.navigation.NavDirections

data class PrivaVexAction(
    val dateInUtcMillis: Long = -1
) : NavDirections {
    override fun getArguments(): Bundle = Bundle().apply {
        putLong("dateInUtcMillis", dateInUtcMillis)
    }

    override fun getActionId(): Int = R.id.open_food_diary_on_patient_home

    override fun toString(): String =
        "ActionPatientDashboardHomeToPatientPrivaVex(dateInUtcMillis=$dateInUtcMillis)"
}
