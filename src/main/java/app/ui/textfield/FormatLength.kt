package app.ui.textfield

import co.torravel.mivemex.enums.UnitOfMeasurement
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale

/*
 * Moved out of EventJsonUtils (R8 had merged them there); the unit's abbreviation is its symbol.
 */

// round till 1 digit & remove if .0
fun Float.formatLength(unit: UnitOfMeasurement?): String {
    val decimalFormat = NumberFormat.getInstance().apply {
        maximumFractionDigits = 1
        roundingMode = RoundingMode.HALF_UP
    }
    return when (unit) {
        UnitOfMeasurement.FOOT -> {
            // Feet number and round
            val length = Math.abs(this)
            var feet = length.toInt()
            var inches = UnitOfMeasurement.FOOT.convert(length - feet, UnitOfMeasurement.INCH).toFloat()
            if (decimalFormat.format(inches) == decimalFormat.format(12f)) {
                feet++
                inches = 0f
            }
            val sign = if (this < 0) "-" else ""
            sign + String.format(Locale.getDefault(), "%d'%s''", feet, decimalFormat.format(inches))
        }

        else -> {
            decimalFormat.format(this)
        }
    }
}

/** The length and its unit's symbol ("71.8 kg"); empty without a unit. */
fun Float.formatLengthWithUnit(unit: UnitOfMeasurement?): String = unit?.let { "${formatLength(it)} ${it.symbol}" }.orEmpty()
