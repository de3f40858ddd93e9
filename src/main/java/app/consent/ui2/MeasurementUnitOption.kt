/*
 * Pairs each UnitOfMeasurement value with a string resource, so a settings screen can show a
 * localized label for that unit. The options are grouped into sealed families by quantity: weight,
 * length, volume, energy and distance. Each family's data objects are its only instances, so a
 * `when` over one family is exhaustive without an else branch. Any label is read through
 * labelText, so it can only be produced during composition.
 */
package app.consent.ui2

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import co.torravel.mivemex.R
import co.torravel.mivemex.enums.UnitOfMeasurement
import co.torravel.mivemex.enums.UnitOfMeasurement.CENTIMETER
import co.torravel.mivemex.enums.UnitOfMeasurement.FLUID_OUNCE
import co.torravel.mivemex.enums.UnitOfMeasurement.FOOT
import co.torravel.mivemex.enums.UnitOfMeasurement.KILOCALORIE
import co.torravel.mivemex.enums.UnitOfMeasurement.KILOGRAM
import co.torravel.mivemex.enums.UnitOfMeasurement.KILOJOULE
import co.torravel.mivemex.enums.UnitOfMeasurement.KILOMETER
import co.torravel.mivemex.enums.UnitOfMeasurement.LITER
import co.torravel.mivemex.enums.UnitOfMeasurement.MILE
import co.torravel.mivemex.enums.UnitOfMeasurement.POUND
import co.torravel.mivemex.enums.UnitOfMeasurement.STONE

/**
 * unit is the enum value the option stands for, and labelRes is the text shown for it. Both are
 * fixed per singleton, so each option always maps to the same pair.
 */
sealed class MeasurementUnitOption(val unit: UnitOfMeasurement, @StringRes val labelRes: Int) {
    @Composable
    fun labelText(): String = stringResource(id = labelRes)

    sealed class WeightUnit(unit: UnitOfMeasurement, @StringRes labelIdRes: Int) :
        MeasurementUnitOption(unit, labelIdRes) {
        // Within each family, the resource suffixes option_0, option_1 and so on follow the order
        // in which the objects are declared here.
        data object Kilogram : WeightUnit(KILOGRAM, R.string.preference_measurement_unit_weight_option_0)
        data object Pound : WeightUnit(POUND, R.string.preference_measurement_unit_weight_option_1)
        data object Stone : WeightUnit(STONE, R.string.preference_measurement_unit_weight_option_2)
    }

    sealed class LengthUnit(unit: UnitOfMeasurement, @StringRes labelIdRes: Int) :
        MeasurementUnitOption(unit, labelIdRes) {
        data object Centimeter : LengthUnit(CENTIMETER, R.string.preference_measurement_unit_height_option_0)
        /**
         * FootAndInch stores FOOT as its unit, and its label is taken from the height preference
         * strings.
         */
        data object FootAndInch : LengthUnit(FOOT, R.string.preference_measurement_unit_height_option_1)
    }

    sealed class VolumeUnit(unit: UnitOfMeasurement, @StringRes labelIdRes: Int) :
        MeasurementUnitOption(unit, labelIdRes) {
        data object Liter : VolumeUnit(LITER, R.string.preference_measurement_unit_volume_option_0)
        /**
         * FluidOnce maps to FLUID_OUNCE. Keep the object name as it is wherever it is referenced.
         */
        data object FluidOnce : VolumeUnit(FLUID_OUNCE, R.string.preference_measurement_unit_volume_option_1)
    }

    sealed class EnergyUnit(unit: UnitOfMeasurement, @StringRes labelIdRes: Int) :
        MeasurementUnitOption(unit, labelIdRes) {
        data object Kilocalorie : EnergyUnit(KILOCALORIE, R.string.preference_measurement_unit_energy_option_0)
        data object Kilojoule : EnergyUnit(KILOJOULE, R.string.preference_measurement_unit_energy_option_1)
    }

    sealed class DistanceUnit(unit: UnitOfMeasurement, @StringRes labelIdRes: Int) :
        MeasurementUnitOption(unit, labelIdRes) {
        data object Kilometer : DistanceUnit(KILOMETER, R.string.preference_measurement_unit_distance_option_0)
        data object Mile : DistanceUnit(MILE, R.string.preference_measurement_unit_distance_option_1)
    }
}
