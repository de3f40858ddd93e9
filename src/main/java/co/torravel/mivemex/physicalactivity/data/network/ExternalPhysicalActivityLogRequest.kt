/*
 * Nested object that describes a log coming from an external application.
 */
package co.torravel.mivemex.physicalactivity.data.network

import com.google.gson.annotations.SerializedName
import com.google.gson.JsonElement

/**
 * parameters holds raw JSON of any shape and is passed through as it is; the log type id is sent
 * as a number.
 */
data class ExternalPhysicalActivityLogRequest(
  @SerializedName("external_id")
  val externalId: String,
  @SerializedName("external_application_id")
  val externalApplicationId: String,
  @SerializedName("external_physical_activity_log_type_id")
  val externalPhysicalActivityLogTypeId: Int,
  @SerializedName("parameters")
  val parameters: JsonElement
)
