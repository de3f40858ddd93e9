package co.torravel.mivemex.country.data.network

import co.torravel.mivemex.util.restclient.response.BaseRestResponse
import wg.b_2

/**
 * Data class equality and hashCode use code only, not inherited fields.
 */
data class CountryRestResponse(@b_2("code") val code: String) : BaseRestResponse()
