package co.torravel.mivemex.patientonboarding.data.network

import wg.b_2

/**
 * Holds one error string. Nothing here rejects an empty value.
 */
data class PatientSignUpUnprocessableEntityResponse(@b_2("error") val error: String)
