/*
 * Navigation action to the new-measurement screen that carries a measurement type id and an
 * optional subtitle. Equality and hashing use both fields.
 */
package app.di

import android.os.Bundle
import co.torravel.mivemex.R

public class NewMeasurementDirections(
    public val measurementTypeId: Int,
    public val subtitle: String?,
) : androidx.navigation.NavDirections {
    /**
     * Each read builds a new Bundle. A null subtitle is written under its key as a null string
     * rather than left out.
     */
    public override val arguments: Bundle get() {
        val result = Bundle()
        result.putInt("measurement_type_id", this.measurementTypeId)
        result.putString("subtitle", this.subtitle)
        return result
    }

    public override val actionId: Int get() = R.id.action_global_new_measurement_fragment

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewMeasurementDirections) return false
        if (this.measurementTypeId != other.measurementTypeId) return false
        if (this.subtitle != other.subtitle) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = this.measurementTypeId
        // A null subtitle adds 0, so two instances with null subtitles and the same type id hash
        // alike, which matches equals.
        result = 31 * result + (this.subtitle?.hashCode() ?: 0)
        return result
    }

    public override fun toString(): String =
            "ActionGlobalNewMeasurementFragment(measurementTypeId=$measurementTypeId, subtitle=$subtitle)"
}
