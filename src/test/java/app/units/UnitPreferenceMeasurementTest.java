/*
 * Checks how UnitPreferenceMeasurement picks the display unit for a measurement type from a unit
 * code stored in shared preferences. prefer writes a unit's code for a preference key. shown
 * converts a value from the type's own unit into the preferred unit with a JScience converter.
 * Each test writes its preferences first and only then creates the UnitPreferenceMeasurement that
 * reads them.
 */
package app.units;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import co.torravel.mivemex.enums.MeasurementType;
import co.torravel.mivemex.enums.UnitOfMeasurement;

import javax.measure.unit.NonSI;
import javax.measure.unit.SI;
import javax.measure.unit.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnitPreferenceMeasurementTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    private void prefer(String key, UnitOfMeasurement unit) {
        // commit writes synchronously, so the preference is in place before the next
        // UnitPreferenceMeasurement reads it. Mode 0 is Context.MODE_PRIVATE.
        context.getSharedPreferences("mivemex.shared_preferences", 0).edit()
                .putInt("notification_preference_unit_of_measurement_" + key + "_value", unit.code).commit();
    }

    /** A value stored in the type's base unit, shown in the user's unit, as a goal shows it. */
    private double shown(MeasurementType type, double stored) {
        Unit preferred = new UnitPreferenceMeasurement(context, type).getUnit();
        // The converter goes from the type's base unit to the preferred unit, so only the
        // displayed number changes.
        return type.getUnit().getConverterTo(preferred).convert(stored);
    }

    @Test
    public void storedWeightIsShownInThePreferredUnit() {
        prefer("weight", UnitOfMeasurement.POUND);
        assertEquals(NonSI.POUND, new UnitPreferenceMeasurement(context, MeasurementType.WEIGHT).getUnit());
        // 80 kg, stored in milligrams
        assertEquals(176.37, shown(MeasurementType.WEIGHT, 80_000_000d), 0.01);
    }

    @Test
    public void eachUnitTypeReadsItsOwnPreference() {
        prefer("weight", UnitOfMeasurement.STONE);
        prefer("height", UnitOfMeasurement.CENTIMETER);
        // MUSCLE_MASS gets no key of its own here, yet it follows the weight preference.
        // 63,502,931.8 mg is 63.5029318 kg, and at 6.35029318 kg per stone that is exactly 10.
        assertEquals(10.0, shown(MeasurementType.MUSCLE_MASS, 63_502_931.8d), 1e-6);
        assertEquals(SI.CENTIMETRE, new UnitPreferenceMeasurement(context, MeasurementType.WAIST_CIRCUMFERENCE).getUnit());
        // Waist circumference follows the height preference. 820 in its base unit reads as 82 cm,
        // so that base unit is the millimetre.
        assertEquals(82.0, shown(MeasurementType.WAIST_CIRCUMFERENCE, 820d), 1e-9);
    }

    @Test
    public void typesWithoutAUnitPreferenceKeepTheirOwnUnit() {
        // No preference is written here, so getUnit returns the type's own unit.
        assertEquals(MeasurementType.BMI.getUnit(), new UnitPreferenceMeasurement(context, MeasurementType.BMI).getUnit());
    }
}
