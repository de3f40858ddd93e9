/*
 * Pairs one component choice with the physical activity it refers to.
 */
package app.data.entity

data class PhysicalActivityComponentChoiceWithPhysicalActivity(
    val physicalActivityComponentChoice: PhysicalActivityComponentChoiceEntity,
    val physicalActivity: PhysicalActivityEntity,
)
