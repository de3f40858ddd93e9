package co.torravel.mivemex.patientonboarding.data.network

import wg.b_2

/**
 * Only the two brand discovery source fields may be null. The mandatory flag is always a Boolean.
 */
data class UserPropertiesRequest(
    @b_2("mivemex_os") val os: String,
    @b_2("mivemex_os_version") val osVersion: String,
    @b_2("mivemex_device_version") val deviceVersion: String,
    @b_2("mivemex_app_version") val appVersion: String,
    @b_2("mivemex_screen_resolution") val screenResolution: String,
    @b_2("mivemex_language") val language: String,
    @b_2("brand_discovery_source") val brandDiscoverySource: String?,
    @b_2("other_brand_discovery_source") val otherBrandDiscoverySource: String?,
    @b_2("mandatory_brand_discovery_source") val mandatoryBrandDiscoverySource: Boolean
)
