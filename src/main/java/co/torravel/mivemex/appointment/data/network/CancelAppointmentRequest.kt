/*
 * Describes the JSON body for cancelling an appointment, with wire key names set through Gson's
 * SerializedName. The cancel reasons and source may be null, but the nested device details are
 * required.
 */
package co.torravel.mivemex.appointment.data.network

import com.google.gson.annotations.SerializedName

data class CancelAppointmentRequest(
  @SerializedName("cancel_reason")
  val cancelReason: String?,
  @SerializedName("other_cancel_reason")
  val otherCancelReason: String?,
  @SerializedName("source")
  val source: String?,
  @SerializedName("user_properties")
  val userProperties: MobileDeviceInfo
) {
  /**
   * Every device field is a non-null String, so each one must be supplied when a request is built.
   */
  data class MobileDeviceInfo(
    @SerializedName("mivemex_os")
    val os: String,
    @SerializedName("mivemex_os_version")
    val osVersion: String,
    @SerializedName("mivemex_device_version")
    val deviceVersion: String,
    @SerializedName("mivemex_app_version")
    val appVersion: String,
    @SerializedName("mivemex_screen_resolution")
    val screenResolution: String,
    @SerializedName("mivemex_language")
    val language: String
  )
}
