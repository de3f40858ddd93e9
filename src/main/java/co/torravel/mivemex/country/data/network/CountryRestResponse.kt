/*
 * Gson maps the JSON "code" field of a country REST reply into this response.
 */
package co.torravel.mivemex.country.data.network

import co.torravel.mivemex.util.restclient.response.BaseRestResponse
import com.google.gson.annotations.SerializedName

data class CountryRestResponse(@SerializedName("code") val code: String) : BaseRestResponse()
