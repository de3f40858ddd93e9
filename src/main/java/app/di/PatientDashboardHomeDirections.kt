/*
 * Navigation action to the patient dashboard home that carries an optional appointment slot as
 * four primitives: professional, slot start in UTC, duration in minutes and workplace. The value
 * -1 marks an argument as unset, and the no-argument constructor and DirectionsFactory both use it
 * for all four. Equality and hashing cover every field, so directions built from the same slot
 * compare equal.
 */
package app.di

import android.os.Bundle
import co.torravel.mivemex.R

public class PatientDashboardHomeDirections(
    public val appointmentProfessionalId: Long,
    public val appointmentSlotDateTimeInUtc: Long,
    public val appointmentSlotDurationInMin: Int,
    public val appointmentWorkplaceId: Long,
) : androidx.navigation.NavDirections {
    public constructor() : this(-1L, -1L, -1, -1L)

    /**
     * The action id is stored once per instance, while most sibling directions classes compute it
     * in a getter.
     */
    public override val actionId: Int = R.id.action_global_patient_dashboard_home

    public override val arguments: Bundle get() {
        val result = Bundle()
        result.putLong("appointment_professional_id", this.appointmentProfessionalId)
        result.putLong("appointment_slot_date_time_in_utc", this.appointmentSlotDateTimeInUtc)
        result.putInt("appointment_slot_duration_in_min", this.appointmentSlotDurationInMin)
        result.putLong("appointment_workplace_id", this.appointmentWorkplaceId)
        return result
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PatientDashboardHomeDirections) return false
        if (this.appointmentProfessionalId != other.appointmentProfessionalId) return false
        if (this.appointmentSlotDateTimeInUtc != other.appointmentSlotDateTimeInUtc) return false
        if (this.appointmentSlotDurationInMin != other.appointmentSlotDurationInMin) return false
        if (this.appointmentWorkplaceId != other.appointmentWorkplaceId) return false
        return true
    }

    public override fun hashCode(): Int {
        // Fields are folded in declaration order with 31. For example, with every field at -1,
        // each Long -1 hashes to 0, so the steps give 0, 0, -1 and then -31.
        var result = this.appointmentProfessionalId.hashCode()
        result = 31 * result + this.appointmentSlotDateTimeInUtc.hashCode()
        result = 31 * result + this.appointmentSlotDurationInMin
        result = 31 * result + this.appointmentWorkplaceId.hashCode()
        return result
    }

    public override fun toString(): String =
            "ActionGlobalPatientDashboardHome(appointmentProfessionalId=$appointmentProfessionalId, appointmentSlotDateTimeInUtc=$appointmentSlotDateTimeInUtc, appointmentSlotDurationInMin=$appointmentSlotDurationInMin, appointmentWorkplaceId=$appointmentWorkplaceId)"
}
