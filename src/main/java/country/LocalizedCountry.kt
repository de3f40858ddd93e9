/*
 * Pairs a professional country with the name to show for it.
 */
package country

data class LocalizedCountry(
    val country: ProfessionalCountry,
    val name: String,
)
