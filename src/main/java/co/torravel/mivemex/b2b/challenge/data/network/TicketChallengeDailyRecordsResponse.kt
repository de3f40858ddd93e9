/*
 * Gson-mapped wrapper whose "data" array holds the daily record responses.
 */
package co.torravel.mivemex.b2b.challenge.data.network

import com.google.gson.annotations.SerializedName

data class TicketChallengeDailyRecordsResponse(
    @SerializedName("data")
    val data: List<TicketChallengeDailyRecordResponse>
)
