/*
 * Maps a JSON body's "patient" key to one ProfessionalPatientResponse record.
 */
package co.torravel.mivemex.patient.data.network

import com.google.gson.annotations.SerializedName

data class SingleProfessionalPatientResponse(
    @SerializedName("patient") val patient: ProfessionalPatientResponse
)
