/*
 * Generic wrapper for a list response whose data array holds challenges of type CR.
 */
package co.torravel.mivemex.b2b.challenge.data.network

import com.google.gson.annotations.SerializedName

data class ChallengesResponse<out CR : ChallengeResponse>(
	@SerializedName("data") val data: List<CR>
)
