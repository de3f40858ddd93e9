package util

/**
 * Names of people as the app's screens show them: the name that the server gives, unchanged.
 */
object CompanyMapper {

    fun mapName(name: String): String = name
}
