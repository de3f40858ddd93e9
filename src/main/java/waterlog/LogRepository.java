package waterlog;

/**
 * The water intake logs' store as the day's screen holds it; the screen's view model reads it as
 * {@link waterintake.WaterIntakeLogSyncer}, which implements it.
 */
public interface LogRepository {
}
