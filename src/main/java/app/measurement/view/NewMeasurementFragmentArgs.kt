/*
 * Rebuilds the new-measurement screen's arguments from a bundle, using the same keys that the
 * navigation action writes.
 */
package app.measurement.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class NewMeasurementFragmentArgs(
    val measurementTypeId: Int,
    val subtitle: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): app.measurement.view.NewMeasurementFragmentArgs {
            val __measurementTypeId: Int
            // Setting the class loader lets the bundle unparcel its values with this app's
            // classes.
            bundle.classLoader = app.measurement.view.NewMeasurementFragmentArgs::class.java.classLoader
            if (bundle.containsKey("measurement_type_id")) {
                __measurementTypeId = bundle.getInt("measurement_type_id")
            } else {
                // The type id has no default, so a bundle without it fails immediately instead of
                // yielding a made-up id.
                throw IllegalArgumentException("Required argument \"measurement_type_id\" is missing and does not have an android:defaultValue")
            }
            var __subtitle : String?
            if (bundle.containsKey("subtitle")) {
                __subtitle = bundle.getString("subtitle")
            } else {
                __subtitle = null
            }
            return app.measurement.view.NewMeasurementFragmentArgs(__measurementTypeId, __subtitle)
        }
    }
}
