/*
 * Holds an edited amount and date for one measurement in a fixed unit; amount starts at 0 and date
 * at null.
 */
package measurement;

import co.torravel.mivemex.enums.UnitOfMeasurement;

import java.time.LocalDate;

public final class MeasurementDraft {
  public final UnitOfMeasurement unit;

  public LocalDate date;

  public float amount;

  public final Measurement measurement;

  public MeasurementDraft(UnitOfMeasurement unit, Measurement measurement
  ) {
    this.measurement = measurement;
    this.unit = unit;
  }
}
