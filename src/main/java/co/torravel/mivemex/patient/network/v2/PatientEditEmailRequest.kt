/*
 * Gson body for the email-change call, pairing the new email with a password.
 */
package co.torravel.mivemex.patient.network.v2

import com.google.gson.annotations.SerializedName

class PatientEditEmailRequest(
    @SerializedName("email")
    val email: String,
    @SerializedName("password")
    val password: String,
)
