package app.units;

import co.torravel.mivemex.enums.UnitOfMeasurement;

import java.util.Locale;

/**
 * The default units of a locale, by the rules of {@link UnitPreferenceDefaults}.
 */
public final class MeasurementFormatter {

    private MeasurementFormatter() {
    }

    /** Feet in the United States, Canada and the United Kingdom; centimetres elsewhere. */
    public static UnitOfMeasurement defaultUnit(Locale locale) {
        return locale.equals(Locale.US) || locale.equals(Locale.CANADA) || locale.equals(Locale.UK)
                ? UnitOfMeasurement.FOOT : UnitOfMeasurement.CENTIMETER;
    }
}
