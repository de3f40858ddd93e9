/*
 * Represents how the patient discovered the service, either picked from a list or given as other
 * text, each carrying an id and code.
 */
package co.torravel.mivemex.patientonboarding.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * code is open so each Parcelize data class overrides it as a constructor property.
 */
sealed class DiscoverySource(open val code: String) : Parcelable {

    @Parcelize
    data class FromList(val id: Int, override val code: String) : DiscoverySource(code)

    @Parcelize
    data class Other(val id: Int, override val code: String, val text: String) : DiscoverySource(code)
}
