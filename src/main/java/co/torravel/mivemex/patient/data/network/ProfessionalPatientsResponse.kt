/*
 * Pairs a list of patient records under "patients" with the response's "meta" object.
 */
package co.torravel.mivemex.patient.data.network

import co.torravel.mivemex.meta.network.MetaResponse
import com.google.gson.annotations.SerializedName

data class ProfessionalPatientsResponse(
    @SerializedName("patients") val patients: List<ProfessionalPatientResponse>,
    @SerializedName("meta") val meta: MetaResponse
)
