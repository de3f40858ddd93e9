package app.units;

import co.torravel.mivemex.enums.UnitOfMeasurement;

import java.util.Locale;

/**
 * The default units of a locale, by the rules of {@link UnitPreferenceDefaults}.
 */
public final class MeasurementFormatter {

    private MeasurementFormatter() {
    }

    /** Pounds in the United States and Canada, stones in the United Kingdom; kilograms elsewhere. */
    public static UnitOfMeasurement fromLocale(Locale locale) {
        if (locale.equals(Locale.UK)) {
            return UnitOfMeasurement.STONE;
        }
        return locale.equals(Locale.US) || locale.equals(Locale.CANADA) ? UnitOfMeasurement.POUND : UnitOfMeasurement.KILOGRAM;
    }

    /** Feet in the United States, Canada and the United Kingdom; centimetres elsewhere. */
    public static UnitOfMeasurement defaultUnit(Locale locale) {
        return locale.equals(Locale.US) || locale.equals(Locale.CANADA) || locale.equals(Locale.UK)
                ? UnitOfMeasurement.FOOT : UnitOfMeasurement.CENTIMETER;
    }
}
