/*
 * Gson-mapped relationships of an account: a required list of patient relationships and an
 * optional single professional relationship, each wrapped in the generic rest response type.
 */
package co.torravel.mivemex.account.data.network

import co.torravel.mivemex.util.restclient.response.RestRelationship
import co.torravel.mivemex.util.restclient.response.RestRelationships
import co.torravel.mivemex.util.restclient.response.RestResponse
import com.google.gson.annotations.SerializedName

class AccountRelationships(
    @SerializedName("patients") val patients: RestResponse<List<RestRelationship>>,
    @SerializedName("professional") val professional: RestResponse<RestRelationship>?
) : RestRelationships()
