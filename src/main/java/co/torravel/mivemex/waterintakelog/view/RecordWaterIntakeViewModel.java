/*
 * Backs the screen for recording a water intake amount. The inner IntakeForm holds the entered
 * amount, its unit, the timestamp and the entry being edited. Its validate method writes the
 * outcome into the outer status field as an InputStatus value. updateIntakeAmount converts a
 * chosen liquid container's milliliters into the form's current unit and publishes the rounded
 * whole number on selectedAmount. The constructor only stores its collaborators and starts no
 * work.
 */
package co.torravel.mivemex.waterintakelog.view;

import androidx.databinding.BaseObservable;
import androidx.lifecycle.l0_2;

import co.torravel.mivemex.base.BaseViewModel;
import co.torravel.mivemex.enums.LiquidContainerType;
import co.torravel.mivemex.enums.UnitOfMeasurement;
import co.torravel.mivemex.enums.WaterIntake;

import configuration.PageConfiguration;
import configuration.PageConfigurationImpl;

import intakeentries.WaterIntakeEntry;

import intakelog.WaterIntakeLogRepository;
import intakelog.WaterIntakeLogRepositoryImpl;

import intakeusecases.SaveWaterIntake;
import intakeusecases.WaterIntakeValidator;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.Objects;

import java.text.NumberFormat;
import java.util.Locale;

import livedata.Event;

import results.ResultHandler;

import units.UnitConverter;
import units.UnitConverterImpl;

public class RecordWaterIntakeViewModel extends BaseViewModel {

  public final PageConfiguration settingsStore;
  public final WaterIntakeLogRepository repository;
  public final WaterIntakeValidator validator;
  public final UnitConverter unitConverter;
  public final SaveWaterIntake saveIntake;
  public final ResultHandler resultHandler;

  /**
   * Active unit of measurement.
   */
  public final l0_2<UnitOfMeasurement> selectedUnit =
      new l0_2<>(UnitOfMeasurement.MILLILITER);

  /**
   * Active measurement Form.
   */
  public final IntakeForm form = new IntakeForm();

  public final l0_2<Event<WaterIntakeEntry>> savedEntry =
      new l0_2<>();

  public final l0_2<Event<WaterIntakeEntry>> entryUpdate =
      new l0_2<>();

  public final l0_2<Event<Throwable>> saveError =
      new l0_2<>();

  /**
   * Validation state of the entered amount.
   */
  public final l0_2<InputStatus> status =
      new l0_2<>(InputStatus.VALID);

  public final l0_2<Event<Long>> elapsedTime = new l0_2<>();

  public final l0_2<Event<LocalTime>> selectedTime = new l0_2<>();

  public final l0_2<Event<Integer>> selectedAmount = new l0_2<>();

  public RecordWaterIntakeViewModel(
      WaterIntakeLogRepositoryImpl repository,
      PageConfigurationImpl settingsStore,
      SaveWaterIntake saveIntake,
      WaterIntakeValidator validator,
      UnitConverterImpl unitConverter,
      ResultHandler resultHandler) {

    this.repository = repository;
    this.settingsStore = settingsStore;
    this.saveIntake = saveIntake;
    this.validator = validator;
    this.unitConverter = unitConverter;
    this.resultHandler = resultHandler;
  }

  /**
   * Does nothing while form.unit is null. Math.round rounds half up and returns a long, which is
   * then cast to int; for example, a converted 236.5 becomes 237.
   */
  public final synchronized void updateIntakeAmount(LiquidContainerType liquidContainerType) {
    UnitOfMeasurement unit = form.unit;
    if (unit != null) {
      double amount = UnitOfMeasurement.MILLILITER.convert(
          liquidContainerType.milliliters, unit);

      selectedAmount.i(new Event<>((int) Math.round(amount)));
    }
  }

  /**
   * It is an inner class so validate can write the enclosing view model's status, and
   * BaseObservable supplies notifyPropertyChanged for data binding.
   */
  public final class IntakeForm extends BaseObservable {
    public WaterIntakeEntry entry;
    public String label;
    public Integer amount;
    public final NumberFormat wholeNumberFormat = createNumberFormat(Locale.ROOT);

    public LocalDateTime timestamp = LocalDateTime.now();

    public Locale locale;
    /**
     * locale is assigned inside this initializer, so locale and localFormat are both set from the
     * default locale at the moment the form is created.
     */
    public NumberFormat localFormat = createNumberFormat(locale = Locale.getDefault());

    public UnitOfMeasurement unit = UnitOfMeasurement.MILLILITER;
    public int maxAmount = (int) WaterIntake.MORE_THAN_3_LITRES.getValue();

    /**
     * The result shows no fraction digits, no grouping separators and at most 9 integer digits;
     * when there are more, NumberFormat keeps only the lowest ones, so 1234567890 formats as
     * 234567890.
     */
    public final NumberFormat createNumberFormat(Locale locale) {
      NumberFormat numberFormat = NumberFormat.getNumberInstance(locale);
      numberFormat.setMaximumFractionDigits(0);
      numberFormat.setGroupingUsed(false);
      numberFormat.setMaximumIntegerDigits(9);

      return numberFormat;
    }

    // True when the amount exceeds the maximum and differs from the edited entry's amount
    public final boolean isAmountChanged() {
      // For example, with no entry, an amount one above maxAmount gives true; when editing an
      // entry whose milliliters convert and round to exactly amount, it gives false, so a saved
      // amount left unchanged is not flagged.
      return amount != null && amount > maxAmount && (
          entry == null || !Objects.equals(amount, (int) Math.round(
              UnitOfMeasurement.MILLILITER.convert(entry.milliliters, unit)))
      );
    }

    public final void setDate(LocalDate date) {
      // Only a different day replaces timestamp, keeping its time of day, and sends property
      // change 5; the same day leaves both untouched.
      if (!Objects.equals(date, timestamp.toLocalDate())) {
        timestamp = LocalDateTime.of(date, timestamp.toLocalTime());

        notifyPropertyChanged(5);
      }
    }

    public final void setTime(LocalTime time) {
      // Works like setDate for the time part, with property change 16; a null time never equals
      // the current one and reaches LocalDateTime.of, which throws on null.
      if (!Objects.equals(time, timestamp.toLocalTime())) {
        timestamp = LocalDateTime.of(timestamp.toLocalDate(), time);

        notifyPropertyChanged(16);
      }
    }

    public final void validate() {
      // The empty check runs first, so null and 0 give EMPTY before the maximum is considered; any
      // other amount that isAmountChanged does not flag is VALID.
      if (amount == null || amount == 0) {
        status.i(InputStatus.EMPTY);
      } else if (isAmountChanged()) {
        status.i(InputStatus.MAX_VALUE_REACHED);
      } else {
        status.i(InputStatus.VALID);
      }
    }
  }

  public enum InputStatus {
    VALID, EMPTY, MAX_VALUE_REACHED
  }
}
