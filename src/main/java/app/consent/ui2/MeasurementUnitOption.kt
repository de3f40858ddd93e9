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
 * Each option ties a stored UnitOfMeasurement to the string resource shown as its label.
 */
sealed class MeasurementUnitOption(val unit: UnitOfMeasurement, @StringRes val labelRes: Int) {
    /**
     * Composable because stringResource reads the current configuration, so the label follows the
     * active locale and can only be read during composition.
     */
    @Composable
    fun labelText(): String = stringResource(id = labelRes)

    /**
     * One sealed parent per dimension lets a `when` over, say, WeightUnit list its objects without
     * an else branch.
     */
    sealed class WeightUnit(unit: UnitOfMeasurement, @StringRes labelIdRes: Int) :
        MeasurementUnitOption(unit, labelIdRes) {
        data object Kilogram : WeightUnit(KILOGRAM, R.string.text_option_weight_unit_kg)
        data object Pound : WeightUnit(POUND, R.string.text_option_weight_unit_lb)
        data object Stone : WeightUnit(STONE, R.string.text_option_weight_unit_st)
    }

    sealed class LengthUnit(unit: UnitOfMeasurement, @StringRes labelIdRes: Int) :
        MeasurementUnitOption(unit, labelIdRes) {
        data object Centimeter : LengthUnit(CENTIMETER, R.string.text_option_length_unit_cm)
        /**
         * The stored unit is FOOT alone, even though the label covers feet and inches.
         */
        data object FootAndInch : LengthUnit(FOOT, R.string.text_option_length_unit_ft_in)
    }

    sealed class VolumeUnit(unit: UnitOfMeasurement, @StringRes labelIdRes: Int) :
        MeasurementUnitOption(unit, labelIdRes) {
        data object Liter : VolumeUnit(LITER, R.string.text_option_volume_unit_l)
        data object FluidOnce : VolumeUnit(FLUID_OUNCE, R.string.text_option_volume_unit_fl_oz)
    }

    sealed class EnergyUnit(unit: UnitOfMeasurement, @StringRes labelIdRes: Int) :
        MeasurementUnitOption(unit, labelIdRes) {
        data object Kilocalorie : EnergyUnit(KILOCALORIE, R.string.text_option_energy_unit_kcal)
        data object Kilojoule : EnergyUnit(KILOJOULE, R.string.text_option_energy_unit_kj)
    }

    sealed class DistanceUnit(unit: UnitOfMeasurement, @StringRes labelIdRes: Int) :
        MeasurementUnitOption(unit, labelIdRes) {
        data object Kilometer : DistanceUnit(KILOMETER, R.string.text_option_distance_unit_km)
        data object Mile : DistanceUnit(MILE, R.string.text_option_distance_unit_mi)
    }
}
