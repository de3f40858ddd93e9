/*
 * Gson-mapped attributes of an account resource: email, name, an optional patient-example sign-in
 * flag and an optional nested holder for an authentication token.
 */
package co.torravel.mivemex.account.data.network

import co.torravel.mivemex.util.restclient.response.RestAttributes
import com.google.gson.annotations.SerializedName

class AccountAttributes(
    @SerializedName("email") val email: String,
    @SerializedName("name") val name: String,
    @SerializedName("can_sign_in_with_patient_example") private val _canSignInWithPatientExample: Boolean?,
    @SerializedName("patient_example") val patientExample: PatientExample?
) : RestAttributes() {

    /**
     * A flag that is missing or null in the JSON reads as false.
     */
    val canSignInWithPatientExample: Boolean
        get() = _canSignInWithPatientExample ?: false

    data class PatientExample(
        @SerializedName("authentication_token") val authenticationToken: String?
    )
}
