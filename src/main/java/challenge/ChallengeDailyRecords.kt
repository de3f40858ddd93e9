package challenge

/**
 * totalStars may be null, which is kept apart from a total of zero.
 */
internal data class ChallengeDailyRecords(
    val totalStars: Int?,
    val challengeDailyRecords: List<ChallengeDailyRecord>
)
