/*
 * Gson envelope that unwraps the family info from "data".
 */
package co.torravel.mivemex.nutriumcare.family.data.network

import com.google.gson.annotations.SerializedName

data class SingleFamilyResponse(
    @SerializedName("data") val data: FamilyInfoResponse
)
