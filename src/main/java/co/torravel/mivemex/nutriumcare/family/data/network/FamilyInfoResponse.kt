/*
 * Gson model of the family block in the API reply, holding the invite code, link, optional limit
 * and current members.
 */
package co.torravel.mivemex.nutriumcare.family.data.network

import com.google.gson.annotations.SerializedName

data class FamilyInfoResponse(
    @SerializedName("invite_code") val inviteCode: String,
    @SerializedName("invite_limit")
    val inviteLimit: Int?,
    @SerializedName("family_members") val familyMembers: List<FamilyMemberResponse>,
    @SerializedName("invite_link") val inviteLink: String
)
