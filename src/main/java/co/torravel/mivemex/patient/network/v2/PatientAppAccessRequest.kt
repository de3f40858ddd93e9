package co.torravel.mivemex.patient.network.v2

import wg.b_2

/**
 * Body of the app-access analytics call; date is sent as given.
 */
class PatientAppAccessRequest(
    @b_2("date")
    val date: String,
)
