/*
 * Groups a physical activity component with all of its resolved choices.
 */
package app.data.entity

data class PhysicalActivityComponentWithChoices(
    val physicalActivityComponent: PhysicalActivityComponentEntity,
    val choices: List<PhysicalActivityComponentChoiceWithPhysicalActivity>
)
