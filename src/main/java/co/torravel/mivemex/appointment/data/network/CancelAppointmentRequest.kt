package co.torravel.mivemex.appointment.data.network

import serialization.JsonKey

/**
 * JsonKey sets the wire field names, so renaming a Kotlin property leaves the request shape
 * unchanged.
 */
data class CancelAppointmentRequest(
  @JsonKey("cancel_reason")
  val cancelReason: String?,
  @JsonKey("other_cancel_reason")
  val otherCancelReason: String?,
  @JsonKey("source")
  val source: String?,
  @JsonKey("user_properties")
  val userProperties: MobileDeviceInfo
) {
  /**
   * Sent under user_properties; every field is required.
   */
  data class MobileDeviceInfo(
    @JsonKey("mivemex_os")
    val os: String,
    @JsonKey("mivemex_os_version")
    val osVersion: String,
    @JsonKey("mivemex_device_version")
    val deviceVersion: String,
    @JsonKey("mivemex_app_version")
    val appVersion: String,
    @JsonKey("mivemex_screen_resolution")
    val screenResolution: String,
    @JsonKey("mivemex_language")
    val language: String
  )
}
