/*
 * Describes each body measurement the app records: a numeric code, a text key, a display label, a
 * category, a stored unit and a unit type. It also looks up a constant from its code, a constant's
 * string resource, and a JScience Unit for the constant. The static block fills byCode once at
 * class load, so fromCode works as soon as the enum is first touched. getUnit turns the stored
 * UnitOfMeasurement into a javax.measure Unit that can be used for conversion.
 */
package co.torravel.mivemex.enums;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import co.torravel.mivemex.R;

import java.util.Comparator;
import java.util.HashMap;

import javax.measure.unit.SI;
import javax.measure.unit.UCUM;
import javax.measure.unit.Unit;

public enum MeasurementType {
	/**
	 * UNKNOWN carries a null label, category, unit and unit type, so getUnit returns null for it
	 * and getStringResId returns 0.
	 */
	UNKNOWN(-2, "unknown", null, null, null, null),
	BMI(-1, "BMI", "BMI", MeasurementTypeCategory.ANTHROPOMETRIC_DATA, UnitOfMeasurement.KILOGRAM_PER_SQUARE_METER, UnitOfMeasurementType.UNKNOWN),
	WEIGHT(0, "weight", "Weight", MeasurementTypeCategory.ANTHROPOMETRIC_DATA, UnitOfMeasurement.MILLIGRAM, UnitOfMeasurementType.WEIGHT),
	HEIGHT(1, "height", "Height", MeasurementTypeCategory.ANTHROPOMETRIC_DATA, UnitOfMeasurement.MILLIMETER, UnitOfMeasurementType.HEIGHT),
	WAIST_CIRCUMFERENCE(7, "waist_circumference", "Waist Circumference", MeasurementTypeCategory.ANTHROPOMETRIC_DATA, UnitOfMeasurement.MILLIMETER, UnitOfMeasurementType.HEIGHT),
	HIP_CIRCUMFERENCE(8, "hip_circumference", "Hip Circumference", MeasurementTypeCategory.ANTHROPOMETRIC_DATA, UnitOfMeasurement.MILLIMETER, UnitOfMeasurementType.HEIGHT),
	BODY_FAT_PERCENTAGE(9, "body_fat_percentage", "Body Fat Percentage", MeasurementTypeCategory.BODY_COMPOSITION, UnitOfMeasurement.PERCENT, UnitOfMeasurementType.UNKNOWN),
	MUSCLE_MASS(11, "muscle_mass", "Muscle Mass", MeasurementTypeCategory.BODY_COMPOSITION, UnitOfMeasurement.MILLIGRAM, UnitOfMeasurementType.WEIGHT);

	/**
	 * Raw map from boxed Integer code to constant. The codes are sparse (-2, -1, 0, 1, 7, 8, 9,
	 * 11), so they cannot serve as array indexes.
	 */
	public static final HashMap byCode = new HashMap();

	/** Types in their declared order (the measurement types' lists). */
	public static final Comparator<MeasurementType> COMPARATOR = Comparator.comparingInt(MeasurementType::ordinal);

	public final int code;
	public final String key;
	public final String label;
	public final MeasurementTypeCategory category;
	public final UnitOfMeasurement unit;
	public final UnitOfMeasurementType unitType;

	MeasurementType(int code, String key, String label, MeasurementTypeCategory category, UnitOfMeasurement unit, UnitOfMeasurementType unitType) {
		this.code = code;
		this.key = key;
		this.label = label;
		this.category = category;
		this.unit = unit;
		this.unitType = unitType;
	}

	static {
		MeasurementType[] _values = MeasurementType.values();

		MeasurementType[] allTypes = _values;
		int count = _values.length;
		for(int index = 0; index < count; ++index) {
			MeasurementType unit = allTypes[index];
			byCode.put(unit.code, unit);
		}
	}

	/**
	 * Returns null for a null code and for any code that no constant holds. For example,
	 * fromCode(9) gives BODY_FAT_PERCENTAGE, while fromCode(2) gives null.
	 */
	public static MeasurementType fromCode(Integer code) {
		return code != null ? (MeasurementType) byCode.get(code) : null;
	}

	@StringRes
	public final int getStringResId() {
		switch(MeasurementType.this) {
			case BMI: return R.string.enum_measurement_type_bmi;
			case WEIGHT: return R.string.enum_measurement_type_weight;
			case HEIGHT: return R.string.enum_measurement_type_height;
			case BODY_FAT_PERCENTAGE: return R.string.enum_measurement_type_body_fat_percentage;
			case MUSCLE_MASS: return R.string.enum_measurement_type_muscle_mass;
			case HIP_CIRCUMFERENCE: return R.string.enum_measurement_type_hip_circumference;
			case WAIST_CIRCUMFERENCE: return R.string.enum_measurement_type_waist_circumference;
			// Only UNKNOWN reaches here, and 0 is never a valid Android resource id.
			default: 	return 0;	
		}
	}

@Nullable
public final Unit getUnit() {
	Unit result = null;
	UnitOfMeasurement measurementUnit = unit;
	if(measurementUnit != null) {
		// Picks the base unit by the unit of measurement's position in its enum
		switch(measurementUnit.ordinal()) {
			case 0:;
			case 5:;
			case 12:;
			case 15:;
				// GRAM divided by 1000 yields a milligram unit.
				result = SI.GRAM.divide(1000);
				break;
			case 1:;
			case 4:;
			case 14:;
				result = SI.MILLIMETRE;
				break;
			case 3:;
			case 21:;
			case 22:;
				result = UCUM.METER;
				break;
			case 6:;
				result = UCUM.PERCENT;
				break;
			case 7:;
				result = SI.KILOGRAM.divide(SI.SQUARE_METRE);
				break;
			case 8:;
			case 9:;
			case 10:;
			case 16:;
				// This branch and the next both use one thousandth of the base UCUM unit:
				// CALORIE/1000 here and LITER/1000 below.
				result = UCUM.CALORIE.divide(1000L);
				break;
			case 11:;
			case 17:;
			case 20:;
				result = UCUM.LITER.divide(1000L);
				break;
			// Ordinals not listed use the unit that the UnitOfMeasurement itself supplies. Because
			// the switch keys on ordinal, reordering that enum's constants silently changes which
			// branch each one takes.
			default:
				result = measurementUnit.getUnit();
				break;
		}
	}

	return result;
}
}
