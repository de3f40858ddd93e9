package co.torravel.mivemex.b2b.challenge.data.network

import wg.a_2
import com.google.gson.annotations.SerializedName

/**
 * Holds one challenge of any kind. The ChallengeResponseAdapter named on data picks the subclass
 * from "type".
 */
data class SingleChallengeResponse(@a_2(ChallengeResponseAdapter::class) @SerializedName("data") val data: ChallengeResponse)
