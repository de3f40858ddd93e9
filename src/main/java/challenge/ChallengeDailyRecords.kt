/*
 * Pairs a star total, which may be null, with daily records.
 */
package challenge

data class ChallengeDailyRecords(
    val totalStars: Int?,
    val challengeDailyRecords: List<ChallengeDailyRecord>
)
