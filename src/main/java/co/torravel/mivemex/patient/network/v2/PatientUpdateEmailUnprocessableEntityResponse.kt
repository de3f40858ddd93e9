package co.torravel.mivemex.patient.network.v2

import com.google.gson.annotations.SerializedName

/**
 * Gson shape of an email-update rejection body, read from its one "error" field.
 */
data class PatientUpdateEmailUnprocessableEntityResponse(
    @SerializedName("error") val error: String,
)
