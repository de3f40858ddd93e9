/*
 * Gson model for the device and app details and the brand-discovery answers, written under their
 * mivemex-prefixed keys. The family sign-up request sends it as its user_properties object.
 */
package co.torravel.mivemex.patientonboarding.data.network

import com.google.gson.annotations.SerializedName

data class UserPropertiesRequest(
    @SerializedName("mivemex_os") val os: String,
    @SerializedName("mivemex_os_version") val osVersion: String,
    @SerializedName("mivemex_device_version") val deviceVersion: String,
    @SerializedName("mivemex_app_version") val appVersion: String,
    @SerializedName("mivemex_screen_resolution") val screenResolution: String,
    @SerializedName("mivemex_language") val language: String,
    @SerializedName("brand_discovery_source") val brandDiscoverySource: String?,
    @SerializedName("other_brand_discovery_source") val otherBrandDiscoverySource: String?,
    @SerializedName("mandatory_brand_discovery_source") val mandatoryBrandDiscoverySource: Boolean
)
