/*
 * Holds device, app and locale details, with the OS defaulting to "Android".
 */
package app.analytics3

data class DeviceUserProperties(
    val os: String = "Android",
    val osVersion: String,
    val deviceVersion: String,
    val appVersion: String,
    val screenResolution: String,
    val language: String
)
