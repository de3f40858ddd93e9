/*
 * Gson model of one family member as returned by the family endpoint.
 */
package co.torravel.mivemex.nutriumcare.family.data.network

import com.google.gson.annotations.SerializedName

data class FamilyMemberResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("avatar_url") val avatarUrl: String?,
    @SerializedName("gender_id") val genderId: Int
)
