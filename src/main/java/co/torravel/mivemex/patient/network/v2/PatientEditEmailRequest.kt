package co.torravel.mivemex.patient.network.v2

import wg.b_2

/**
 * Body for edit_email: the current password travels with the new email.
 */
class PatientEditEmailRequest(
    @b_2("email")
    val email: String,
    @b_2("password")
    val password: String,
)
