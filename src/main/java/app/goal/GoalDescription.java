/*
 * Display item that turns a Goal into its text. Goals that are not MEASURED show their stored
 * description. Measured goals load the linked measurement from the local database by remote id and
 * convert its value from the measurement type's base unit to the user's preferred unit. The value
 * is formatted and placed into a per-unit string template, or into a fallback of the type label,
 * value and unit. getUnitDisplayText supplies the short unit label.
 */
package app.goal;

import app.android.ResourceStrings;

import app.database2.MivemexDatabase;

import items.BaseItem;

import app.shared.BaseRecord;

import app.units.UnitPreferenceDefaults;
import app.units.UnitPreferenceMeasurement;

import android.content.Context;

import co.torravel.mivemex.Application;
import co.torravel.mivemex.enums.GoalType;
import co.torravel.mivemex.enums.MeasurementType;
import co.torravel.mivemex.enums.UnitOfMeasurement;

import measurement.Measurement;
import measurement.MeasurementPresenter;

import javax.measure.Measure;
import javax.measure.unit.NonSI;
import javax.measure.unit.SI;
import javax.measure.unit.UCUM;
import javax.measure.unit.Unit;

public final class GoalDescription extends BaseItem {
  public Goal goal;

  @Override public final void setRecord(BaseRecord itemRecord) {
    goal = (Goal) itemRecord;
  }

  /**
   * The text is rebuilt only for MEASURED goals with a locally stored measurement; otherwise the
   * stored description is returned, or an empty string if it is null.
   */
  @Override public final String toString() {
    Context context = (Context) this.context;
    Goal goal = this.goal;
    String description = goal.description;
    GoalType goalType = goal.goalType;
    if (goalType == GoalType.MEASURED) {
      MivemexDatabase session = ((Application)
          context.getApplicationContext()).getSession();
      // A measured goal must carry a measurementId, because unboxing it into a long throws on
      // null.
      long measurementId = goal.measurementId;
      Measurement measurement =
          session.measurementDao.findByRemoteId(measurementId);
      MeasurementPresenter presenter = measurement != null ?
          new MeasurementPresenter(context, measurement) : null;
      if (presenter != null) {
        MeasurementType measurementType =
            ((Measurement) presenter.target).type;
        UnitPreferenceMeasurement preference =
            new UnitPreferenceMeasurement((Context) presenter.context,
                measurementType);
        MeasurementType measurementType1 =
            ((Measurement) presenter.target).type;
        Unit userUnit = new UnitPreferenceMeasurement(
            (Context) presenter.context, measurementType1).getUnit();
        UnitOfMeasurement unit = UnitOfMeasurement.FOOT;
        UnitPreferenceDefaults defaults =
            new UnitPreferenceDefaults((Context) presenter.context, unit);
        MeasurementType type = ((Measurement) presenter.target).type;
        UnitPreferenceMeasurement conversion =
            new UnitPreferenceMeasurement((Context) presenter.context, type);
        Unit unit1 = conversion.measurementType.getUnit();
        Unit unit2 = conversion.getUnit();
        Float value = ((Measurement) presenter.target).value;
        // Converts from the type's base unit to the preferred unit in double precision, then back
        // to float; if base were metres and preference centimetres, 1.75 would become 175.0.
        Float measurementValue =
            value != null ? Double.valueOf(unit1.getConverterTo(unit2).
                    convert(value.floatValue())).
                floatValue() : null;
        String convertedValueDisplay;
        if (measurementValue != null) {
          // When the user's unit equals the default built from FOOT, the value is split into whole
          // feet and leftover inches instead of printed as one number.
          if (userUnit.equals(defaults.toUnit())) {
            // Shown as feet and inches, e.g. 5'7.0''
            Measure heightMeasure =
                Measure.valueOf(measurementValue.floatValue(), userUnit);
            heightMeasure.to(NonSI.FOOT_SURVEY_US);
            Measure heightInMeasure = Measure.valueOf(
                heightMeasure.floatValue(NonSI.FOOT_SURVEY_US) % 1.0F,
                NonSI.FOOT_SURVEY_US);
            heightInMeasure.to(NonSI.INCH);
            // Feet are truncated and the fractional foot becomes inches, so a value of 5.6 feet
            // gives 5 and 7.2, shown as 5'7.2''.
            int ft = heightMeasure.intValue(NonSI.FOOT_SURVEY_US);
            float in = heightInMeasure.floatValue(NonSI.INCH);
            // Inches that round to 12.0 carry into the next foot.
            if (Math.round(in * 10) == 120) {
              ft++;
              in = 0;
            }
            convertedValueDisplay =
                ft + "'" + String.format("%.1f", in) + "''";
          } else {
            // Whole-number heights drop the decimal, so 175.0 prints as 175; all other values keep
            // one decimal place.
            String format;
            if (((Measurement) presenter.target).type.equals(MeasurementType.HEIGHT) &&
                measurementValue % 1 == 0)
              format = "%.0f";
            else
              format = "%.1f";
            convertedValueDisplay = String.format(format, measurementValue);
          }
        } else
          convertedValueDisplay = "-";
        String unitText =
            getUnitDisplayText(preference.getUnit());
        String goalDescription = null;
        // The resource key comes from the lowercased enum constant name of the preference value,
        // so each unit choice can have its own wording; the template takes the value text, then
        // the unit text.
        String key =
            "model_goal_" + ((Enum) preference.value).name().toLowerCase() + "_description";
        String template = ResourceStrings.getStringByName((Context) preference.context, key);
        if (template != null)
          goalDescription = String.format(template, convertedValueDisplay,
              unitText);
        // With no template for that key, the text falls back to the measurement type's label, then
        // the value, then the unit, separated by spaces.
        if (goalDescription == null)
          goalDescription = ((Context) preference.context).getString(preference.
                  measurementType.
                  getStringResId()) + " " + convertedValueDisplay +
              " " + unitText;
        description = goalDescription;
      }
    }
    return description != null ? description : "";
  }

  /**
   * Matches the unit against known units in order and returns its short label. The feet-and-inches
   * compound and any unmatched unit give an empty string; the feet-and-inches text already carries
   * its own ' and '' marks.
   */
  private String getUnitDisplayText(Unit unit) {
    if (unit.equals(SI.GRAM.divide(1000L)))
      return "mg";
    if (unit.equals(SI.GRAM))
      return "g";
    if (unit.equals(SI.KILOGRAM))
      return "kg";
    if (unit.equals(SI.CENTIMETRE))
      return "cm";
    if (unit.equals(SI.KILOGRAM.divide(SI.SQUARE_METRE)))
      return "kg/m2";
    if (unit.equals(NonSI.FOOT_SURVEY_US.compound(NonSI.INCH)))
      return "";
    if (unit.equals(SI.KILOGRAM.times(6.35029318)))
      return "stone";
    if (unit.equals(NonSI.POUND))
      return "lb";
    if (unit.equals(UCUM.CALORIE.divide(1000L)))
      return "kcal";
    if (unit.equals(UCUM.JOULE.divide(1000L)))
      return "kj";
    if (unit.equals(UCUM.LITER))
      return "l";
    if (unit.equals(UCUM.LITER.divide(1000L)))
      return "ml";
    if (unit.equals(UCUM.FLUID_OUNCE_US))
      return "fl oz";
    if (unit.equals(SI.KILOMETRE))
      return "km";
    if (unit.equals(UCUM.MILE_INTERNATIONAL))
      return "mi";
    if (unit.equals(UCUM.METER))
      return "m";
    return "";
  }

  public GoalDescription(Context context, BaseRecord itemRecord) {
    super(context, itemRecord);
  }
}
