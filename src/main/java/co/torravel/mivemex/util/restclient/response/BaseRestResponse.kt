/*
 * Base for REST response bodies; Gson maps the JSON id, created_at and updated_at keys into
 * nullable fields.
 */
package co.torravel.mivemex.util.restclient.response

import com.google.gson.annotations.SerializedName

abstract class BaseRestResponse(
    @SerializedName("id")
    var id: Long? = null,
    @SerializedName("created_at")
    var createdAt: String? = null,
    @SerializedName("updated_at")
    var updatedAt: String? = null
)
