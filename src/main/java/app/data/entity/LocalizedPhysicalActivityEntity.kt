/*
 * Holds a code and a name for one physical activity id.
 */
package app.data.entity

data class LocalizedPhysicalActivityEntity(
    val physicalActivityId: Long,
    val code: String,
    val name: String,
)
