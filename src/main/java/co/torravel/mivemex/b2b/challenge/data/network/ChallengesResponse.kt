package co.torravel.mivemex.b2b.challenge.data.network

import wg.b_2

/**
 * CR is covariant, so a list of one subtype can be used as ChallengesResponse<ChallengeResponse>.
 */
data class ChallengesResponse<out CR : ChallengeResponse>(
	@b_2("data") val data: List<CR>
)
