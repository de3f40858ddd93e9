/*
 * Pairs a type id with a patient id, compared by both values.
 */
package app.patient.consent

data class SelsaRo(
    val selsaRoTypeId: Int,
    val patientId: Long
)
