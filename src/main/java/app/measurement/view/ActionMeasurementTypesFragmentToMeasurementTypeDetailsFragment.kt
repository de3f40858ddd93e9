/*
 * Describes the navigation action from the measurement types screen to the type details screen. It
 * packs its four values into a Bundle under fixed string keys, which the receiving side must read
 * with the same keys. actionId names the destination, and arguments builds a new Bundle on each
 * read.
 */
package app.measurement.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import co.torravel.mivemex.R
import co.torravel.mivemex.enums.TemporalScope
import java.io.Serializable

data class ActionMeasurementTypesFragmentToMeasurementTypeDetailsFragment(
    val measurementTypeId: Int,
    val hasResults: Boolean,
    val temporalScope: TemporalScope,
    val subtitle: String?
) : NavDirections {

    override val actionId: Int
        get() = R.id.actionMeasurementTypesFragmentToMeasurementTypeDetailsFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putInt("measurement_type_id", measurementTypeId)
            putBoolean("has_results", hasResults)
            // The interface check runs at runtime. temporalScope is stored as a Parcelable first,
            // otherwise as a Serializable. A type with neither throws
            // UnsupportedOperationException when arguments is read.
            if (Parcelable::class.java.isAssignableFrom(TemporalScope::class.java)) {
                putParcelable("temporal_scope", temporalScope as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TemporalScope::class.java)) {
                putSerializable("temporal_scope", temporalScope as Serializable)
            } else {
                throw UnsupportedOperationException(TemporalScope::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A null subtitle is still stored under its key, so a reader that checks
            // containsKey("subtitle") finds the key present.
            putString("subtitle", subtitle)
        }
}
