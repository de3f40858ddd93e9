/*
 * Value record for one language; the language code may be null.
 */
package app.seldarel

data class ProfessionalAvailableLanguage(
    val id: Int,
    val name: String,
    val codename: String,
    val languageCode: String?,
)
