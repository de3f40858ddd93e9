package country

/**
 * The countries a professional can practise in, with the server's ids. The first commit does not
 * hold this catalogue; these entries are the countries the server stand-in serves.
 */
enum class ProfessionalCountry(
    val id: Int,
    val code: String,
    val codename: String,
    val countryCode: String,
    val countryName: String?,
) {
    PORTUGAL(1, "PT", "portugal", "PT", "Portugal"),
    SPAIN(2, "ES", "spain", "ES", "Spain");

    companion object {
        val all: List<ProfessionalCountry> = entries.toList()
    }
}
