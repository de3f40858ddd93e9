/*
 * Forwards API-level lookups to SdkVersions.apiLevel() through one stateless object.
 */
package app.platform

import app.ui.SdkVersions

object SdkVersionProvider {
    fun getApiLevel(): Int = SdkVersions.apiLevel()
}
