package goal;

/**
 * The measurement goals store as the measurement chart takes it; {@link app.mivemex.jobs.GoalSource}
 * is the one implementation, and the chart calls it through that class.
 */
public interface GoalRepository {
}
