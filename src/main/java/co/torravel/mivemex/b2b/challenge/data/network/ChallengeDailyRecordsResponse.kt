/*
 * Gson wrapper around a list of daily challenge records with optional metadata. Both meta and its
 * star count may be null.
 */
package co.torravel.mivemex.b2b.challenge.data.network

import com.google.gson.annotations.SerializedName

data class ChallengeDailyRecordsResponse(
    @SerializedName("data") val data: List<ChallengeDailyRecordResponse>,
    @SerializedName("meta") val meta: Meta?
) {
    data class Meta(@SerializedName("challenge_stars_count") val challengeStarsCount: Int?)
}
