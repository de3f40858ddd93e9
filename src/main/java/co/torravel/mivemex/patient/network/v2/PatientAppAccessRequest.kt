/*
 * Gson request body for the app-access analytics call, holding one date string.
 */
package co.torravel.mivemex.patient.network.v2

import com.google.gson.annotations.SerializedName

class PatientAppAccessRequest(
    @SerializedName("date")
    val date: String,
)
