/*
 * Immutable holder that carries one Measurement reference between callers.
 */
package app.goal;

import measurement.Measurement;

public final class MeasurementHolder {
  public final Measurement measurement;

  public MeasurementHolder(Measurement measurement) {
    this.measurement = measurement;
  }
}
