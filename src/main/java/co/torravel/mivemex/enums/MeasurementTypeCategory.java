package co.torravel.mivemex.enums;

/**
 * The groups that measurement types are listed under.
 */
public enum MeasurementTypeCategory {
    ANTHROPOMETRIC_DATA,
    BODY_COMPOSITION,
    ANALYTICAL_DATA
}
