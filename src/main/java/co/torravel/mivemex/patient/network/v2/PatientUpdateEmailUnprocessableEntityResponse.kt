package co.torravel.mivemex.patient.network.v2

import wg.b_2

/**
 * Error body read from the unprocessable-entity reply to an email update.
 */
data class PatientUpdateEmailUnprocessableEntityResponse(
    @b_2("error") val error: String,
)
