package co.torravel.mivemex.enums;

import android.util.SparseArray;

import javax.measure.unit.SI;
import javax.measure.unit.UCUM;
import javax.measure.unit.Unit;

/**
 * Codes have gaps and are independent of declaration order. Constants may be reordered, but codes
 * must keep their values.
 */
public enum UnitOfMeasurement {
    MILLIGRAM(0),
    MILLIMETER(1),
    GRAM(3),
    METER(4),
    CENTIMETER(6),
    KILOGRAM(7),
    PERCENT(8),
    KILOGRAM_PER_SQUARE_METER(9),
    KILOCALORIE_PER_DAY(10),
    KILOCALORIE(12),
    KILOJOULE(14),
    LITER(15),
    POUND(29),
    INCH(30),
    FOOT(31),
    STONE(32),
    KILOJOULE_PER_DAY(33),
    FLUID_OUNCE(36),
    HOUR(52),
    DAY(53),
    MILLILITER(54),
    KILOMETER(57),
    MILE(58)
    ;

    public int code;

    UnitOfMeasurement(int code) {
        this.code = code;
    }

    /**
     * GRAM, HOUR and DAY have no case and fall through to null, so callers must handle a missing
     * unit.
     */
    public Unit getUnit() {
        switch (this) {
            case MILLIGRAM:
                return SI.GRAM.divide(1000);
            case METER:
                return UCUM.METER;
            case CENTIMETER:
                return SI.MILLIMETRE;
            case KILOGRAM:
                return SI.GRAM.divide(1000);
            case KILOCALORIE_PER_DAY:
                return UCUM.CALORIE.divide(1000L);
            case KILOCALORIE:
                return UCUM.CALORIE.divide(1000L);
            case KILOJOULE:
                return UCUM.CALORIE.divide(1000L);
            case LITER:
                return UCUM.LITER.divide(1000L);
            case POUND:
                return SI.GRAM.divide(1000);
            case FOOT:
                return SI.MILLIMETRE;
            case STONE:
                return SI.GRAM.divide(1000);
            case KILOJOULE_PER_DAY:
                return UCUM.CALORIE.divide(1000L);
            case FLUID_OUNCE:
                return UCUM.LITER.divide(1000L);
            case KILOMETER:
                return UCUM.METER;
            case MILE:
                return UCUM.METER;
            default:
                return null;
        }
    }

    /**
     * A null code and a code with no constant both return null.
     */
    public static UnitOfMeasurement fromCode(Integer code) {
        if (code != null) {
            return byCode.get(code);
        } else {
            return null;
        }
    }

    public static SparseArray<UnitOfMeasurement> byCode;

    static {
        // Filled from values(), so every constant is registered under its code without a manual
        // list.
        byCode = new SparseArray<>();
        for (UnitOfMeasurement unit : UnitOfMeasurement.values()) {
            byCode.put(unit.code, unit);
        }

    }
}
