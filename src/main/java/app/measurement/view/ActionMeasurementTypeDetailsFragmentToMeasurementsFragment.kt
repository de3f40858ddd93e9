/*
 * Describes the navigation action to the measurements screen, carrying a required measurement type
 * id and an optional subtitle.
 */
package app.measurement.view

import android.os.Bundle
import androidx.navigation.NavDirections
import co.torravel.mivemex.R

data class ActionMeasurementTypeDetailsFragmentToMeasurementsFragment(
    val measurementTypeId: Int,
    val subtitle: String? = null
) : NavDirections {
    override val actionId: Int = R.id.actionMeasurementTypeDetailsFragmentToMeasurementsFragment
    override val arguments: android.os.Bundle
        get() {
            val result = android.os.Bundle()
            result.putInt("measurement_type_id", this.measurementTypeId)
            // A null subtitle is still written, so the "subtitle" key is present with a null
            // value.
            result.putString("subtitle", this.subtitle)
            return result
        }
}
