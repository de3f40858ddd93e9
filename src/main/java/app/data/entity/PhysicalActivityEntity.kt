/*
 * Describes one physical activity: code, name, MET value and two flags.
 */
package app.data.entity

data class PhysicalActivityEntity(
    val id: Long,
    val code: String,
    val name: String,
    val met: Float,
    val isDistanceActivity: Boolean,
    val isSearchable: Boolean,
)
