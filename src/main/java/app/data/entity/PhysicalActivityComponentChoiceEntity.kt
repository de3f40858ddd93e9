/*
 * Links a component to one activity choice, with duration in seconds and times a week.
 */
package app.data.entity

data class PhysicalActivityComponentChoiceEntity(
    val id: Long,
    val physicalActivityComponentId: Long,
    val physicalActivityId: Long,
    val choice: String,
    val durationInSeconds: Int,
    val timesAWeek: Int,
    val categoryCode: String
)
