package app.measurement;

/**
 * The measurements' source as the view models hold it; {@link MeasurementRepository} is the one
 * that the program builds.
 */
public interface MeasurementDataSource {
}
