/*
 * Holds one measurement: its type, its numeric value and whether it is a goal.
 */
package app.model

import co.torravel.mivemex.enums.MeasurementType

data class Measurement(
    val measurementType: MeasurementType,
    val value: Float,
    val isGoal: Boolean,
)
