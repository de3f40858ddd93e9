package co.torravel.mivemex.b2b.challenge.data.network

import wg.b_2

/**
 * Ranking rows for one challenge, as returned by ChallengesService.getParticipants.
 */
data class ChallengeParticipantsResponse(
	@b_2("data") val data: List<ChallengeParticipant>
) {

	data class ChallengeParticipant(
		@b_2("id") val id: Long,
		@b_2("name") val name: String,
		@b_2("avatar_url") val avatarUrl: String,
		@b_2("individual_progress") val individualProgress: Int,
		@b_2("gender") val gender: Int,
		@b_2("has_fallback_avatar") val hasFallbackAvatar: Boolean
	)
}
