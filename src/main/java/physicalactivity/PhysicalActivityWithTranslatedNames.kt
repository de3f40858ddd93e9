/*
 * Wraps an activity with a map of translated names keyed by string.
 */
package physicalactivity

data class PhysicalActivityWithTranslatedNames(
    val physicalActivity: PhysicalActivity,
    val translatedNames: Map<String, String>
)
