/*
 * Rebuilds this screen's four navigation arguments from a Bundle. The id, the results flag and the
 * temporal scope are required, so a missing key throws an IllegalArgumentException. The scope is
 * also rejected when its value is null. The subtitle is optional and falls back to null.
 */
package co.torravel.mivemex.measurement.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import co.torravel.mivemex.enums.TemporalScope
import java.io.Serializable

data class MeasurementTypeDetailsFragmentArgs(
    val measurementTypeId: Int,
    val hasResults: Boolean,
    val temporalScope: TemporalScope,
    val subtitle: String?
) : NavArgs {

    @Suppress("CyclomaticComplexMethod", "NestedBlockDepth", "StringLiteralDuplication", "NestedBlockDepth")
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): MeasurementTypeDetailsFragmentArgs {
            // Object values such as the scope are rebuilt with this class's loader, so app-defined
            // types can be found when the bundle is read.
            bundle.classLoader = MeasurementTypeDetailsFragmentArgs::class.java.classLoader
            val __measurementTypeId: Int
            if (bundle.containsKey("measurement_type_id")) {
                __measurementTypeId = bundle.getInt("measurement_type_id")
            } else {
                throw IllegalArgumentException("Required argument \"measurement_type_id\" is missing and does not have an android:defaultValue")
            }
            val __hasResults: Boolean
            if (bundle.containsKey("has_results")) {
                __hasResults = bundle.getBoolean("has_results")
            } else {
                throw IllegalArgumentException("Required argument \"has_results\" is missing and does not have an android:defaultValue")
            }
            val __temporalScope: TemporalScope?
            if (bundle.containsKey("temporal_scope")) {
                // Any Parcelable or Serializable type passes this check, and enum classes are
                // Serializable. The value is then read as a plain object and cast.
                if (Parcelable::class.java.isAssignableFrom(TemporalScope::class.java) || Serializable::class.java.isAssignableFrom(TemporalScope::class.java)) {
                    __temporalScope = bundle.get("temporal_scope") as TemporalScope?
                } else {
                    throw UnsupportedOperationException(TemporalScope::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null counts as a failure, because the property
                // cannot hold null.
                if (__temporalScope == null) {
                    throw IllegalArgumentException("Argument \"temporal_scope\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"temporal_scope\" is missing and does not have an android:defaultValue")
            }
            // An absent key and a key holding null both give null.
            val __subtitle: String?
            if (bundle.containsKey("subtitle")) {
                __subtitle = bundle.getString("subtitle")
            } else {
                __subtitle = null
            }
            return MeasurementTypeDetailsFragmentArgs(__measurementTypeId, __hasResults, __temporalScope, __subtitle)
        }
    }
}
