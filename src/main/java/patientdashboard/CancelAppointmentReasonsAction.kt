/*
 * Navigation directions to the open_cancel_appointment_reasons action, carrying an appointment id
 * and a source string; the Bundle is rebuilt under the keys appointmentId and source each time
 * arguments is read.
 */
package patientdashboard

import android.os.Bundle
import androidx.navigation.NavDirections
import co.torravel.mivemex.R

data class CancelAppointmentReasonsAction(
    val appointmentId: Long,
    val source: String
) : NavDirections {
    override val arguments: Bundle get() = Bundle().apply {
        putLong("appointmentId", appointmentId)
        putString("source", source)
    }

    override val actionId: Int get() = R.id.open_cancel_appointment_reasons

    override fun toString(): String =
        "ActionPatientDashboardHomeToPatientCancelAppointmentReasons(appointmentId=$appointmentId, source=$source)"
}
