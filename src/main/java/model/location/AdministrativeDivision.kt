package model.location

/**
 * The administrative divisions of the countries that have them (the United States). The first
 * commit does not hold this catalogue, and the server stand-in serves no such country: it is empty.
 */
enum class AdministrativeDivision(val label: String) {
    ;

    companion object {
        @JvmField
        val divisions = entries
    }
}
