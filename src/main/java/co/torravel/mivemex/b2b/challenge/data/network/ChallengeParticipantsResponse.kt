/*
 * Gson model of the ranking response: a data list of participants, each with an id, name, avatar
 * URL, individual progress, a numeric gender code and a fallback-avatar flag.
 */
package co.torravel.mivemex.b2b.challenge.data.network

import com.google.gson.annotations.SerializedName

data class ChallengeParticipantsResponse(
	@SerializedName("data") val data: List<ChallengeParticipant>
) {

	data class ChallengeParticipant(
		@SerializedName("id") val id: Long,
		@SerializedName("name") val name: String,
		@SerializedName("avatar_url") val avatarUrl: String,
		@SerializedName("individual_progress") val individualProgress: Int,
		@SerializedName("gender") val gender: Int,
		@SerializedName("has_fallback_avatar") val hasFallbackAvatar: Boolean
	)
}
