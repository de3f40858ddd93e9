/*
 * Resolves the Unit for a MeasurementType. For unit types at ordinals 1 to 5 it reads the user's
 * stored unit code from shared preferences and falls back to the locale-based default in
 * UnitPreferenceDefaults. It converts that code through UnitOfMeasurement.byCode and lets a
 * UnitPreferenceDefaults wrapper build the Unit. Any other unit type returns the measurement
 * type's own getUnit.
 */
package app.units;

import android.content.Context;

import co.torravel.mivemex.enums.MeasurementType;
import co.torravel.mivemex.enums.UnitOfMeasurement;

import javax.measure.unit.Unit;

import preference.UnitPreferenceBase;

public final class UnitPreferenceMeasurement extends UnitPreferenceBase {
    public final MeasurementType measurementType;

    public UnitPreferenceMeasurement(Context context, MeasurementType measurementType) {
        super(context, measurementType);
        // Casts the inherited value field to MeasurementType and keeps it for getUnit.
        this.measurementType = (MeasurementType) (Enum) this.value;
    }

    @Deprecated
    public final Unit getUnit() {
        // Branching is on the unit type's ordinal, so reordering that enum changes which
        // preference key is read.
        int ordinal = this.measurementType.unitType.ordinal();
        if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        if (ordinal != 5) {
                            // Ordinal 0 and any ordinal above 5 reach this line.
                            return this.measurementType.getUnit();
                        }
                        Context context = (Context) this.context;
                        int heightDefault = UnitPreferenceDefaults.heightUnitCode;
                        // Mode 0 opens the preference file privately, and the stored int is boxed
                        // to key the byCode lookup. Example: with nothing stored under a US
                        // locale, the fallback is the fluid ounce code set in
                        // UnitPreferenceDefaults.
                        Integer volumeCode = context.getSharedPreferences("mivemex.shared_preferences", 0)
                                .getInt("notification_preference_unit_of_measurement_volume_value", UnitPreferenceDefaults.volumeUnitCode);
                        UnitOfMeasurement unitOfMeasurement = (UnitOfMeasurement) UnitOfMeasurement.byCode.get(volumeCode);
                        // A fresh wrapper is built on each call, so nothing is cached between
                        // calls.
                        return new UnitPreferenceDefaults(context, unitOfMeasurement).toUnit();
                    }
                    Context context2 = (Context) this.context;
                    int heightDefault = UnitPreferenceDefaults.heightUnitCode;
                    // Ordinal 4 reads the energy key, 3 the distance key, 2 height and 1 weight,
                    // and each follows the same read, look-up and convert steps.
                    Integer energyCode = context2.getSharedPreferences("mivemex.shared_preferences", 0)
                            .getInt("notification_preference_unit_of_measurement_energy_value", UnitPreferenceDefaults.energyUnitCode);
                    UnitOfMeasurement unitOfMeasurement2 = (UnitOfMeasurement) UnitOfMeasurement.byCode.get(energyCode);
                    return new UnitPreferenceDefaults(context2, unitOfMeasurement2).toUnit();
                }
                Context context3 = (Context) this.context;
                int heightDefault = UnitPreferenceDefaults.heightUnitCode;
                Integer distanceCode = context3.getSharedPreferences("mivemex.shared_preferences", 0)
                        .getInt("notification_preference_unit_of_measurement_distance_value", UnitPreferenceDefaults.distanceUnitCode);
                UnitOfMeasurement unitOfMeasurement3 = (UnitOfMeasurement) UnitOfMeasurement.byCode.get(distanceCode);
                return new UnitPreferenceDefaults(context3, unitOfMeasurement3).toUnit();
            }
            Context context4 = (Context) this.context;
            int heightDefault = UnitPreferenceDefaults.heightUnitCode;
            Integer heightCode = context4.getSharedPreferences("mivemex.shared_preferences", 0)
                    .getInt("notification_preference_unit_of_measurement_height_value", UnitPreferenceDefaults.heightUnitCode);
            UnitOfMeasurement unitOfMeasurement4 = (UnitOfMeasurement) UnitOfMeasurement.byCode.get(heightCode);
            return new UnitPreferenceDefaults(context4, unitOfMeasurement4).toUnit();
        } else {
            Context context5 = (Context) this.context;
            int heightDefault = UnitPreferenceDefaults.heightUnitCode;
            Integer weightCode = context5.getSharedPreferences("mivemex.shared_preferences", 0)
                    .getInt("notification_preference_unit_of_measurement_weight_value", UnitPreferenceDefaults.weightUnitCode);
            UnitOfMeasurement unitOfMeasurement5 = (UnitOfMeasurement) UnitOfMeasurement.byCode.get(weightCode);
            return new UnitPreferenceDefaults(context5, unitOfMeasurement5).toUnit();
        }
    }
}
