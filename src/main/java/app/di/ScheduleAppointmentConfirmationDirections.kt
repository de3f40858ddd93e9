/*
 * Navigation action to the appointment confirmation screen that carries the chosen slot:
 * professional, workplace, duration in minutes and start time in UTC milliseconds. Unlike
 * PatientDashboardHomeDirections, it has no no-argument constructor, so every field must be given.
 * Its Bundle keys are camelCase.
 */
package app.di

import android.os.Bundle
import co.torravel.mivemex.R

public class ScheduleAppointmentConfirmationDirections(
    public val professionalId: Long,
    public val workplaceId: Long,
    public val durationInMinutes: Int,
    public val dateTimeInUtcMillis: Long,
) : androidx.navigation.NavDirections {
    /**
     * Keys must match the destination's argument names exactly, and each read builds a new Bundle.
     */
    public override val arguments: Bundle get() {
        val result = Bundle()
        result.putLong("professionalId", this.professionalId)
        result.putLong("workplaceId", this.workplaceId)
        result.putInt("durationInMinutes", this.durationInMinutes)
        result.putLong("dateTimeInUtcMillis", this.dateTimeInUtcMillis)
        return result
    }

    public override val actionId: Int get() = R.id.action_global_schedule_appointment_confirmation

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScheduleAppointmentConfirmationDirections) return false
        if (this.professionalId != other.professionalId) return false
        if (this.workplaceId != other.workplaceId) return false
        if (this.durationInMinutes != other.durationInMinutes) return false
        if (this.dateTimeInUtcMillis != other.dateTimeInUtcMillis) return false
        return true
    }

    /**
     * Fields are folded in declaration order with 31. For example, professional 1, workplace 2,
     * duration 30 and time 0 give 1, 33, 1053 and then 32643.
     */
    public override fun hashCode(): Int {
        var result = this.professionalId.hashCode()
        result = 31 * result + this.workplaceId.hashCode()
        result = 31 * result + this.durationInMinutes
        result = 31 * result + this.dateTimeInUtcMillis.hashCode()
        return result
    }

    public override fun toString(): String =
            "ActionGlobalScheduleAppointmentConfirmation(professionalId=$professionalId, workplaceId=$workplaceId, durationInMinutes=$durationInMinutes, dateTimeInUtcMillis=$dateTimeInUtcMillis)"
}
