/*
 * Checks that UnitOfMeasurement converts values exactly between units of one quantity, in both the
 * double and float forms, and throws IllegalArgumentException when the units belong to different
 * quantities.
 */
package co.torravel.mivemex.enums

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UnitOfMeasurementConvertTest {

    @Test
    fun convertsWithinEachQuantityWithoutRoundingNoise() {
        // Callers truncate (toInt, floor), so whole results must come out whole.
        assertEquals(70.0, UnitOfMeasurement.MILLIGRAM.convert(70_000_000.0, UnitOfMeasurement.KILOGRAM), 0.0)
        // The receiver is the source unit and the argument is the target, so half a foot gives 6
        // inches, with a delta of 0.0 that allows no rounding drift.
        assertEquals(6.0, UnitOfMeasurement.FOOT.convert(0.5, UnitOfMeasurement.INCH), 0.0)
        // convertTo is the Float counterpart with the same direction: 6 inches give 0.5 foot.
        assertEquals(0.5, UnitOfMeasurement.INCH.convertTo(6f, UnitOfMeasurement.FOOT).toDouble(), 0.0)
        assertEquals(1609.344, UnitOfMeasurement.MILE.convert(1.0, UnitOfMeasurement.METER), 0.0)
        assertEquals(418.4, UnitOfMeasurement.KILOCALORIE.convert(100.0, UnitOfMeasurement.KILOJOULE), 0.0)
        assertEquals(8368.0, UnitOfMeasurement.KILOCALORIE_PER_DAY.convert(2000.0, UnitOfMeasurement.KILOJOULE_PER_DAY), 0.0)
        assertEquals(0.25, UnitOfMeasurement.MILLILITER.convert(250.0, UnitOfMeasurement.LITER), 0.0)
        // Millilitres do not divide evenly into fluid ounces, so this case and the stone-to-pound
        // case allow a small tolerance.
        assertEquals(8.4535, UnitOfMeasurement.MILLILITER.convert(250.0, UnitOfMeasurement.FLUID_OUNCE), 0.0001)
        assertEquals(14.0, UnitOfMeasurement.STONE.convert(1.0, UnitOfMeasurement.POUND), 1e-12)
        assertEquals(48.0, UnitOfMeasurement.DAY.convert(2.0, UnitOfMeasurement.HOUR), 0.0)
        // The float form, as the physical activity form calls it.
        assertEquals(5000f, UnitOfMeasurement.KILOMETER.convert(5f, UnitOfMeasurement.METER), 0f)
        // The same unit gives the value back untouched.
        assertEquals(0.1, UnitOfMeasurement.PERCENT.convert(0.1, UnitOfMeasurement.PERCENT), 0.0)
    }

    @Test
    fun refusesUnitsOfAnotherQuantity() {
        val pairs = listOf(
            UnitOfMeasurement.KILOGRAM to UnitOfMeasurement.METER,
            UnitOfMeasurement.KILOCALORIE to UnitOfMeasurement.KILOCALORIE_PER_DAY,
            UnitOfMeasurement.PERCENT to UnitOfMeasurement.KILOGRAM_PER_SQUARE_METER,
            UnitOfMeasurement.LITER to UnitOfMeasurement.HOUR,
        )
        for ((from, to) in pairs) {
            try {
                from.convert(1.0, to)
                // Because this AssertionError is not an IllegalArgumentException, the catch below
                // does not swallow it, and a conversion that returns normally fails the test.
                throw AssertionError("$from converted to $to")
            } catch (expected: IllegalArgumentException) {
            }
        }
    }
}
