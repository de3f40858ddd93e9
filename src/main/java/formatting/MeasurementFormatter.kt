package formatting

import co.torravel.mivemex.enums.UnitOfMeasurement
import java.text.NumberFormat

/**
 * A volume as the water widget shows it: millilitres converted into the patient's unit, with at most
 * one decimal in the device's locale, then the unit's symbol ("1.5 L", "50.7 fl oz").
 */
class MeasurementFormatter {
    fun format(volumeMl: Float, unit: UnitOfMeasurement): String {
        val value = UnitOfMeasurement.MILLILITER.convertTo(volumeMl, unit)
        val number = NumberFormat.getInstance().apply { maximumFractionDigits = 1 }.format(value)
        return "$number ${unit.symbol()}"
    }
}
