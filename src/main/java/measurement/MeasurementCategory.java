package measurement;

import co.torravel.mivemex.enums.MeasurementTypeCategory;

import java.util.List;

/** Measurement types grouped by category */
public final class MeasurementCategory {
  public final MeasurementTypeCategory category;

  /** measurement types within this category */
  public final List<MeasurementSummary> types;

  /**
   * Keeps the given list itself, not a copy, so later changes to it show here.
   */
  public MeasurementCategory(MeasurementTypeCategory category, List<MeasurementSummary> types) {
    this.category = category;
    this.types = types;
  }
}
