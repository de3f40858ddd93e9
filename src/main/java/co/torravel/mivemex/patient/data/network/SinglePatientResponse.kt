/*
 * Maps a JSON body's "patient" key to one PatientRestResponse.
 */
package co.torravel.mivemex.patient.data.network

import com.google.gson.annotations.SerializedName

data class SinglePatientResponse(
    @SerializedName("patient") val patient: PatientRestResponse
)
