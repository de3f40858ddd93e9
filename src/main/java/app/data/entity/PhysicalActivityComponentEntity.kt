package app.data.entity

/**
 * One component of a physical activity goal (table PHYSICAL_ACTIVITY_COMPONENTS).
 */
data class PhysicalActivityComponentEntity(
    val id: Long,
    val physicalActivityGoalId: Long
)
