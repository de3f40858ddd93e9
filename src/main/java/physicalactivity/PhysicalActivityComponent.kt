/*
 * Groups a list of choices under one numeric id; the list may be empty.
 */
package physicalactivity

data class PhysicalActivityComponent(
    val id: Long,
    val physicalActivityComponentChoices: List<PhysicalActivityComponentChoice>
)
