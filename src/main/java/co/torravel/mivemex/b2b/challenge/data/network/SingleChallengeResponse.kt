package co.torravel.mivemex.b2b.challenge.data.network

import wg.a_2
import wg.b_2

/**
 * Holds one challenge of any kind. The ChallengeResponseAdapter named on data picks the subclass
 * from "type".
 */
data class SingleChallengeResponse(@a_2(ChallengeResponseAdapter::class) @b_2("data") val data: ChallengeResponse)
