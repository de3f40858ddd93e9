/*
 * Pairs a measurement type and unit with a measurement. lastValue is a primitive starting at 0,
 * while goalValue is boxed and stays null until assigned.
 */
package measurement;

import co.torravel.mivemex.enums.MeasurementType;
import co.torravel.mivemex.enums.UnitOfMeasurement;

public final class MeasurementSummary {
  public final UnitOfMeasurement unit;
  public final MeasurementType type;

  public final Measurement measurement;

  public float lastValue;

  public Float goalValue;

  public MeasurementSummary(MeasurementType type, UnitOfMeasurement unit, Measurement measurement) {
    this.type = type;
    this.measurement = measurement;
    this.unit = unit;
  }
}
