/*
 * Navigation action that carries four appointment values. b gives the destination id, and a packs
 * the values into a Bundle keyed by their property names.
 */
package appointments

import android.os.Bundle
import co.torravel.mivemex.R
import lifecycle.v_2

data class ActionToScheduleAppointmentConfirmation(
    val professionalId: Long,
    val workplaceId: Long,
    val durationInMinutes: Int,
    val dateTimeInUtcMillis: Long
) : v_2 {

    override fun b(): Int =
        R.id.action_to_schedule_appointment_confirmation

    override fun a(): Bundle {
        return Bundle().apply {
            putLong("professionalId", professionalId)
            putLong("workplaceId", workplaceId)
            // The duration is stored as an Int and the others as Longs, so readers must use
            // matching getters.
            putInt("durationInMinutes", durationInMinutes)
            putLong("dateTimeInUtcMillis", dateTimeInUtcMillis)
        }
    }
}
