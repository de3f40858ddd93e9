/*
 * Pairs each selectable unit with its UnitOfMeasurement value and a string resource for its label.
 * The WeightUnit and LengthUnit sealed branches let callers offer just one group and match it
 * exhaustively with when.
 */
package app.form

import androidx.annotation.StringRes
import co.torravel.mivemex.R
import co.torravel.mivemex.enums.UnitOfMeasurement

sealed class UnitOption(val unit: UnitOfMeasurement, @StringRes val labelRes: Int) {
    sealed class WeightUnit(unit: UnitOfMeasurement, @StringRes labelRes: Int) :
        UnitOption(unit, labelRes) {
        data object Kilogram : WeightUnit(UnitOfMeasurement.KILOGRAM, R.string.kilogram)
        data object Pound : WeightUnit(UnitOfMeasurement.POUND, R.string.pound)
        data object Stone : WeightUnit(UnitOfMeasurement.STONE, R.string.stone)
    }

    sealed class LengthUnit(unit: UnitOfMeasurement, @StringRes labelRes: Int) :
        UnitOption(unit, labelRes) {
        data object Centimeter : LengthUnit(UnitOfMeasurement.CENTIMETER, R.string.centimeter)
        /**
         * The combined feet-and-inches choice is stored as UnitOfMeasurement.FOOT alone.
         */
        data object FootAndInch : LengthUnit(UnitOfMeasurement.FOOT, R.string.foot_and_ich)
    }
}
