package co.torravel.mivemex.enums;

/**
 * What a measurement's unit measures, and so which unit preference applies to it. The order is
 * the one the unit preference readers switch on.
 */
public enum UnitOfMeasurementType {
    UNKNOWN,
    WEIGHT,
    HEIGHT,
    LENGTH,
    ENERGY,
    VOLUME,
    TIME
}
