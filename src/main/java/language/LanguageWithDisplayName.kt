/*
 * Pairs an AppointmentLanguage with a display name that may be null.
 */
package language

data class LanguageWithDisplayName(
    val language: AppointmentLanguage,
    val displayName: String?
)
