/*
 * One option: duration in seconds, times per week, and string codes for category and activity.
 */
package physicalactivity

data class PhysicalActivityComponentChoice(
    val id: Long,
    val durationInSeconds: Int,
    val timesAWeek: Int,
    val categoryCode: String,
    val choice: String,
    val physicalActivityCode: String
)
