/*
 * Units for body and nutrition values, each with a code that fromCode looks up. convert rescales a
 * value between units of one quantity: quantity() groups the units, and factor() gives each unit's
 * size in the smallest unit of its group. The value is multiplied by the source factor and divided
 * by the target's in decimal arithmetic. getSymbol supplies the label shown with a value, and
 * getUnit maps some units onto measure-library units.
 */
package co.torravel.mivemex.enums;

import android.util.SparseArray;

import java.math.BigDecimal;
import java.math.MathContext;

import javax.measure.unit.SI;
import javax.measure.unit.UCUM;
import javax.measure.unit.Unit;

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

    /**
     * Codes have gaps and don't follow ordinal order, so lookups go through byCode rather than
     * indexing values() by code.
     */
    public int code;

    UnitOfMeasurement(int code) {
        this.code = code;
    }

    /**
     * Units with no case here, such as GRAM, PERCENT, HOUR or DAY, return null, so callers must
     * check for it.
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
     * The value, given in this unit, expressed in {@code to}. Both units must measure the same
     * quantity (mass, length, energy, energy per day, volume or time); a percentage and a body mass
     * index convert only to themselves. The result is rounded to 16 significant digits, so that
     * 0.5 ft gives exactly 6 in.
     */
    public double convert(double value, UnitOfMeasurement to) {
        // The same unit returns the input as it is, skipping the decimal round trip and its
        // 16-digit rounding.
        if (to == this) {
            return value;
        }
        // Example: 2 lb to kg multiplies 2 by 453592.37 mg and divides by 1000000 mg, giving
        // 0.90718474. Kilograms to centimetres fails here because mass and length have different
        // quantity numbers.
        if (quantity() != to.quantity()) {
            throw new IllegalArgumentException(this + " can't be converted to " + to);
        }
        // BigDecimal.valueOf goes through the double's shortest decimal string, so 0.1 enters as
        // exactly 0.1, and it throws NumberFormatException for NaN or infinity. A divisor such as
        // 29.5735295625 usually leaves no exact decimal quotient, and divide without a MathContext
        // would throw ArithmeticException then.
        return BigDecimal.valueOf(value).multiply(factor())
                .divide(to.factor(), MathContext.DECIMAL64).doubleValue();
    }

    /**
     * Widens to double, converts, then narrows, so the result keeps only float precision; 0.1f
     * widens to 0.10000000149011612, not 0.1.
     */
    public float convert(float value, UnitOfMeasurement to) {
        return (float) convert((double) value, to);
    }

    public float convertTo(float value, UnitOfMeasurement to) {
        return convert(value, to);
    }

    /**
     * The short symbol shown after a value, e.g. "kg" or "fl oz".
     */
    public String getSymbol() {
        switch (this) {
            case MILLIGRAM: return "mg";
            case MILLIMETER: return "mm";
            case GRAM: return "g";
            case METER: return "m";
            case CENTIMETER: return "cm";
            case KILOGRAM: return "kg";
            case PERCENT: return "%";
            case KILOGRAM_PER_SQUARE_METER: return "kg/m\u00b2";
            case KILOCALORIE_PER_DAY: return "kcal/d";
            case KILOCALORIE: return "kcal";
            case KILOJOULE: return "kJ";
            case LITER: return "l";
            case POUND: return "lb";
            case INCH: return "in";
            case FOOT: return "ft";
            case STONE: return "st";
            case KILOJOULE_PER_DAY: return "kJ/d";
            case FLUID_OUNCE: return "fl oz";
            case HOUR: return "h";
            case DAY: return "d";
            case MILLILITER: return "ml";
            case KILOMETER: return "km";
            // MILE shares the default branch, so any unit without its own case would also show
            // "mi".
            case MILE:
            default: return "mi";
        }
    }

    public String symbol() {
        return getSymbol();
    }

    /**
     * The quantity that this unit measures; units of one quantity convert into each other.
     */
    private int quantity() {
        switch (this) {
            case MILLIGRAM: case GRAM: case KILOGRAM: case POUND: case STONE:
                return 0;
            case MILLIMETER: case CENTIMETER: case METER: case KILOMETER: case INCH: case FOOT: case MILE:
                return 1;
            case KILOJOULE: case KILOCALORIE:
                return 2;
            case KILOJOULE_PER_DAY: case KILOCALORIE_PER_DAY:
                return 3;
            case MILLILITER: case LITER: case FLUID_OUNCE:
                return 4;
            case HOUR: case DAY:
                return 5;
            default:
                // PERCENT (ordinal 6) gets 12 and KILOGRAM_PER_SQUARE_METER (ordinal 7) gets 13.
                // Both are above the 0 to 5 used for the groups, so each matches only itself.
                return 6 + ordinal();
        }
    }

    /**
     * The size of this unit in the smallest unit of its quantity: milligrams, millimetres,
     * kilojoules, millilitres and hours (a US fluid ounce, an international pound, a
     * thermochemical kilocalorie).
     */
    private BigDecimal factor() {
        switch (this) {
            case GRAM: return new BigDecimal("1000");
            case KILOGRAM: return new BigDecimal("1000000");
            case POUND: return new BigDecimal("453592.37");
            case STONE: return new BigDecimal("6350293.18");
            case CENTIMETER: return new BigDecimal("10");
            case METER: return new BigDecimal("1000");
            case KILOMETER: return new BigDecimal("1000000");
            case INCH: return new BigDecimal("25.4");
            case FOOT: return new BigDecimal("304.8");
            case MILE: return new BigDecimal("1609344");
            case KILOCALORIE: case KILOCALORIE_PER_DAY: return new BigDecimal("4.184");
            case LITER: return new BigDecimal("1000");
            case FLUID_OUNCE: return new BigDecimal("29.5735295625");
            case DAY: return new BigDecimal("24");
            // The smallest unit of each group gets 1, as do PERCENT and body mass index. Their
            // factor never matters, since they convert only to themselves and that case returns
            // early.
            default: return BigDecimal.ONE;
        }
    }

    public static UnitOfMeasurement fromCode(Integer code) {
        if (code != null) {
            // SparseArray.get yields null for a code with no unit, so fromCode returns null for
            // both null and unknown codes.
            return byCode.get(code);
        } else {
            return null;
        }
    }

    public static SparseArray<UnitOfMeasurement> byCode;

    static {
        byCode = new SparseArray<>();
        for (UnitOfMeasurement unit : UnitOfMeasurement.values()) {
            byCode.put(unit.code, unit);
        }

    }
}
