/*
 * Wraps one challenge; ChallengeResponseAdapter decodes data into the subclass its type field
 * names.
 */
package co.torravel.mivemex.b2b.challenge.data.network

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class SingleChallengeResponse(@JsonAdapter(ChallengeResponseAdapter::class) @SerializedName("data") val data: ChallengeResponse)
