/*
 * Immutable activity record: code, name, a met value and two flags.
 */
package physicalactivity

data class PhysicalActivity(
    val id: Long,
    val code: String,
    val name: String,
    val met: Float,
    val isDistanceActivity: Boolean,
    val isSearchable: Boolean
)
