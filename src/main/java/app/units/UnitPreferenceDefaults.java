/*
 * Holds locale-based default unit codes for weight, height, energy, volume and distance, and wraps
 * a single UnitOfMeasurement so it can be turned into a javax.measure Unit.
 * UnitPreferenceMeasurement reads the static codes as fallbacks when no unit is stored. toUnit
 * maps the wrapped constant by its ordinal, and equals compares wrapped constants by name.
 */
package app.units;

import android.content.Context;

import co.torravel.mivemex.enums.UnitOfMeasurement;

import java.util.Locale;
import java.util.MissingResourceException;

import javax.measure.unit.NonSI;
import javax.measure.unit.SI;
import javax.measure.unit.UCUM;
import javax.measure.unit.Unit;

import preference.UnitPreferenceBase;

@Deprecated
public final class UnitPreferenceDefaults extends UnitPreferenceBase {
    public final UnitOfMeasurement unitOfMeasurement;
    /**
     * These start as metric codes and are overwritten only once, during class initialization;
     * later locale changes do not update them.
     */
    public static int weightUnitCode = UnitOfMeasurement.KILOGRAM.code;
    public static int heightUnitCode = UnitOfMeasurement.CENTIMETER.code;
    public static int energyUnitCode = UnitOfMeasurement.KILOCALORIE.code;
    public static int volumeUnitCode = UnitOfMeasurement.LITER.code;
    public static int distanceUnitCode = UnitOfMeasurement.KILOMETER.code;

    // Default units depend on the device locale
    static {
        Locale locale = Locale.getDefault();
        Locale us = Locale.US;
        // Example: Locale.UK gets fluid ounce volume, foot height and, further down, stone weight.
        // Locale.US gets fluid ounce, foot, pound and mile. Locale.CANADA gets foot and pound
        // only.
        if (locale.equals(us) || locale.equals(Locale.UK)) {
            volumeUnitCode = UnitOfMeasurement.FLUID_OUNCE.code;
        }
        if (locale.equals(us) || locale.equals(Locale.CANADA) || locale.equals(Locale.UK)) {
            heightUnitCode = UnitOfMeasurement.FOOT.code;
        }
        if (locale.equals(us) || locale.equals(Locale.CANADA)) {
            weightUnitCode = UnitOfMeasurement.POUND.code;
        }
        // getISO3Country throws MissingResourceException for some locales, so it is probed once
        // first and the AUS check is skipped when the probe fails.
        boolean hasIso3Country = true;
        try {
            locale.getISO3Country();
        } catch (MissingResourceException e) {
            hasIso3Country = false;
        }
        if (hasIso3Country && locale.getISO3Country().equals("AUS")) {
            energyUnitCode = UnitOfMeasurement.KILOJOULE.code;
        }
        if (locale.equals(Locale.UK)) {
            weightUnitCode = UnitOfMeasurement.STONE.code;
        }
        if (locale.equals(Locale.US) || locale.getCountry().equalsIgnoreCase("LR")
                || locale.getCountry().equalsIgnoreCase("MM")) {
            distanceUnitCode = UnitOfMeasurement.MILE.code;
        }
    }

    public UnitPreferenceDefaults(Context context, UnitOfMeasurement unitOfMeasurement) {
        super(context, unitOfMeasurement);
        this.unitOfMeasurement = (UnitOfMeasurement) (Enum) this.value;
    }

    public final Unit toUnit() {
        Unit times;
        // Dispatch is on the constant's declaration position, so reordering UnitOfMeasurement
        // would change the result; ordinals not listed here return null.
        switch (this.unitOfMeasurement.ordinal()) {
            case 2:
                times = UCUM.GRAM;
                break;
            case 3:
                times = UCUM.METER;
                break;
            case 4:
                times = SI.CENTIMETRE;
                break;
            case 5:
                times = SI.KILOGRAM;
                break;
            default:
                times = null;
                break;
            case 9:
                // The energy units are built by dividing the base unit by 1000.
                times = UCUM.CALORIE.divide(1000L);
                break;
            case 10:
                times = UCUM.JOULE.divide(1000L);
                break;
            case 11:
                times = UCUM.LITER;
                break;
            case 12:
                times = NonSI.POUND;
                break;
            case 14:
                times = NonSI.FOOT_SURVEY_US.compound(NonSI.INCH);
                break;
            case 15:
                times = SI.KILOGRAM.times(6.35029318d);
                break;
            case 17:
                times = UCUM.FLUID_OUNCE_US;
                break;
            case 21:
                times = SI.KILOMETRE;
                break;
            case 22:
                times = UCUM.MILE_INTERNATIONAL;
                break;
        }
        return times;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof UnitPreferenceDefaults) {
            // Names are lowercased on both sides so the comparison ignores case; any argument that
            // is not a UnitPreferenceDefaults, including null, gives false.
            String lowerCase = ((Enum) ((UnitPreferenceDefaults) obj).value).name().toLowerCase();
            String lowerCase2 = ((Enum) this.value).name().toLowerCase();
            return lowerCase.equals(lowerCase2);
        }
        return false;
    }
}
