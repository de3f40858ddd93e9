/*
 * Pairs one activity with a display name and a locale code.
 */
package physicalactivity

data class LocalizedPhysicalActivity(
    val name: String,
    val localeCode: String,
    val physicalActivity: PhysicalActivity
)
