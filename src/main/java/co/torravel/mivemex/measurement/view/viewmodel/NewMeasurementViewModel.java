/*
 * Backs the new-measurement screen with flags for saving, validity, chosen type and unit, plus
 * save and error events. Its inner MeasurementForm keeps the raw input and passes its validity
 * checks to the outer valueValid and dateValid.
 */
package co.torravel.mivemex.measurement.view.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.lifecycle.MutableLiveData;

import co.torravel.mivemex.base.BaseViewModel;
import co.torravel.mivemex.enums.MeasurementType;
import co.torravel.mivemex.enums.UnitOfMeasurement;

import measurement.Measurement;

import app.util.event.Event;

import java.time.LocalDate;

import java.text.NumberFormat;
import java.util.Locale;

import app.measurement.MeasurementDataSource;
import app.measurement.MeasurementRepository;

import preferences.UserPreferences;
import preferences.UserPreferencesImpl;

import threading.SchedulerProvider;

import validation.MeasurementValidator;
import validation.MeasurementValidatorImpl;

public class NewMeasurementViewModel extends BaseViewModel {

  public final MutableLiveData<Boolean> saving;
  public final MutableLiveData<Boolean> valueValid;
  public final MutableLiveData<Boolean> dateValid;
  public final MutableLiveData<MeasurementType> selectedType;
  public final MutableLiveData<Event<Long>> savedId;
  public final MeasurementForm form;
  public final MutableLiveData<Event<Throwable>> error;
  public final SchedulerProvider scheduler;
  public final MutableLiveData<UnitOfMeasurement> unit;
  public final MeasurementDataSource measurementRepository;
  public final UserPreferences preferences;
  public final MutableLiveData<Event<Measurement>> saveResult;
  public final MeasurementValidator validator;

  public NewMeasurementViewModel(
      MeasurementRepository measurementRepository,
      UserPreferencesImpl preferences,
      MeasurementValidatorImpl validator,
      SchedulerProvider scheduler) {
    this.selectedType = new MutableLiveData<>();
    this.savedId = new MutableLiveData<>();
    this.form = new MeasurementForm();
    this.saving = new MutableLiveData(false);
    // Both validity flags start true, so the form is not shown as invalid before its first check
    // runs.
    this.valueValid = new MutableLiveData(true);
    this.dateValid = new MutableLiveData(true);
    this.error = new MutableLiveData<>();
    this.unit = new MutableLiveData<>();
    this.scheduler = scheduler;
    this.measurementRepository = measurementRepository;
    this.preferences = preferences;
    this.saveResult = new MutableLiveData<>();
    this.validator = validator;
  }

  public final class MeasurementForm extends BaseObservable {

    public final NumberFormat numberFormat;
    public Float value;
    public LocalDate date;
    public Locale locale;
    public String text;

    public MeasurementForm() {
      // Locale.ROOT without grouping keeps output free of device-specific separators; for example,
      // 1234.5 formats as 1234.5, not 1,234.5.
      this.numberFormat = NumberFormat.getNumberInstance(Locale.ROOT);
      this.numberFormat.setGroupingUsed(false);
      this.text = "";
      var today = LocalDate.now();
      this.date = today;
      // The device's default locale is stored apart from numberFormat, which stays on Locale.ROOT.
      var locale2 = Locale.getDefault();
      this.locale = locale2;
    }

    public final void updateValueValidity() {
      // Only checks that value is non-null; text is not consulted here.
      NewMeasurementViewModel.this.valueValid.i(value != null);
    }

    public final void updateDateValidity() {
      var date = this.date;
      // Valid only when a date is set and is not later than today, judged at call time: today
      // gives true, tomorrow false, and null false.
      var value = date != null && !date.isAfter(LocalDate.now());
      NewMeasurementViewModel.this.dateValid.i(value);
    }
  }
}
