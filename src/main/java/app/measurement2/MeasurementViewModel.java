package app.measurement2;

import androidx.lifecycle.MutableLiveData;

import app.util.event.Event;

import app.measurement.MeasurementRepository;

import app.measurement.MeasurementRepository;

import analytics.events.FirebaseEventLogger;

import analytics.events.EventLogger;

import analytics.events2.AnalyticsTracker;

import co.torravel.mivemex.enums.MeasurementType;

import co.torravel.mivemex.enums.UnitOfMeasurement;

import prefs.UnitOfMeasurementManager;

import prefs.UnitOfMeasurementManagerImpl;

import measurement.Measurement;

import app.ui2.BaseViewModel;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;

import co.torravel.mivemex.R;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * View model for the measurement form. Every observable holder is created once in the constructor
 * and never reassigned, so observers can subscribe to these fields directly.
 */
public final class MeasurementViewModel extends BaseViewModel {
    public final MutableLiveData<MeasurementType> measurementType;
    public final MutableLiveData<Event<Long>> idEvent;
    public final MeasurementInput input;
    public final MutableLiveData<Boolean> isLoading;
    public final MutableLiveData<Boolean> isValid;
    public final MutableLiveData<Boolean> isEnabled;
    public final MutableLiveData<Event<Throwable>> error;
    public final MutableLiveData<UnitOfMeasurement> unitOfMeasurement;
    public final MeasurementRepository measurementRepository;
    public final UnitOfMeasurementManager unitOfMeasurementManager;
    public final MutableLiveData<Event<Measurement>> measurementEvent;
    public final EventLogger eventLogger;
    public final AnalyticsTracker analyticsTracker;
    /** An Event when the type's unit can't be read. */
    public final MutableLiveData<Event<Throwable>> stateUnitError;
    /** A dialog's title and text: a save that failed. */
    public final MutableLiveData<Event<Message>> messages;
    /** True once the measurement is saved. */
    public final MutableLiveData<Boolean> saved;
    /** Set when a save is asked for while the input is not valid. */
    public final MutableLiveData<Boolean> showErrors;

    /** A message for the form's dialog, as string resources. */
    public static final class Message {
        public final int title;
        public final int message;

        public Message(int title, int message) {
            this.title = title;
            this.message = message;
        }
    }

    public final class MeasurementInput extends androidx.databinding.BaseObservable {
        public Float amountValue;
        public final NumberFormat numberFormat;
        public LocalDate date;
        public Locale locale;
        public String amountText;
        public MeasurementInput() {
            // Locale.ROOT with grouping off formats values without locale separators. For example,
            // 1234.5 formats as "1234.5" and not as "1,234.5".
            this.numberFormat = NumberFormat.getNumberInstance(Locale.ROOT);
            this.numberFormat.setGroupingUsed(false);
            this.amountText = "";
            // Date and locale are taken once, when the object is built; nothing in this class
            // refreshes them later.
            this.date = LocalDate.now();
            this.locale = Locale.getDefault();
        }

        // The input is valid once a value has been entered.
        public final void validate() {
            // Only a null value makes the input invalid. The text field is not consulted, so empty
            // text with a set value still counts as valid.
            MeasurementViewModel.this.isValid.setValue(this.amountValue != null);
        }
    }

    public MeasurementViewModel(MeasurementRepository measurementRepository, UnitOfMeasurementManagerImpl unitOfMeasurementManager, FirebaseEventLogger firebaseEventLogger, AnalyticsTracker analyticsTracker) {
        super();
        eventLogger = firebaseEventLogger;
        this.analyticsTracker = analyticsTracker;
        measurementType = new MutableLiveData<MeasurementType>();
        idEvent = new MutableLiveData<Event<Long>>();
        input = new MeasurementInput();
        isLoading = new MutableLiveData(Boolean.FALSE);
        // isValid starts true, so the form reads as valid until validate() runs for the first
        // time.
        isValid = new MutableLiveData(Boolean.TRUE);
        isEnabled = new MutableLiveData(Boolean.TRUE);
        error = new MutableLiveData<Event<Throwable>>();
        unitOfMeasurement = new MutableLiveData<UnitOfMeasurement>();
        this.measurementRepository = measurementRepository;
        this.unitOfMeasurementManager = unitOfMeasurementManager;
        measurementEvent = new MutableLiveData<Event<Measurement>>();
        stateUnitError = new MutableLiveData<Event<Throwable>>();
        messages = new MutableLiveData<Event<Message>>();
        saved = new MutableLiveData<Boolean>();
        showErrors = new MutableLiveData<Boolean>();
    }

    /** Shows the type of the given code and the unit that the patient enters it in. */
    public final void selectMeasurementType(int code) {
        MeasurementType type = MeasurementType.fromCode(code);
        measurementType.setValue(type);
        if (type == null) {
            return;
        }
        getDisposables().add(((UnitOfMeasurementManagerImpl) unitOfMeasurementManager).observeUnit(type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(unitOfMeasurement::setValue, e -> stateUnitError.setValue(new Event<>(e))));
    }

    /** Asks the screen for the date picker, opened on the input's date (epoch millis at the start of that day). */
    public final void onDateClicked() {
        idEvent.setValue(new Event<>(input.date.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()));
    }

    /** Sets the input's date: one that the date picker gave (epoch millis of that day, UTC). */
    public final void setDate(long millis) {
        LocalDate date = Instant.ofEpochMilli(millis).atZone(ZoneOffset.UTC).toLocalDate();
        if (!date.equals(input.date)) {
            input.date = date;
            input.notifyPropertyChanged(5);
        }
    }

    /**
     * Saves the entered value, converted from the unit it was entered in to the type's own unit, on
     * the input's date; the repository stores it and sends it to the server.
     */
    public final void save() {
        MeasurementType type = measurementType.getValue();
        input.validate();
        if (type == null || input.amountValue == null || input.date == null) {
            showErrors.setValue(true);
            return;
        }
        UnitOfMeasurement unit = unitOfMeasurement.getValue();
        float value = unit == null ? input.amountValue : unit.convert(input.amountValue, type.unit);
        isLoading.setValue(true);
        isEnabled.setValue(false);
        getDisposables().add(measurementRepository.save(value, type, input.date)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(measurement -> {
                    isLoading.setValue(false);
                    measurementEvent.setValue(new Event<>(measurement));
                    saved.setValue(true);
                }, e -> {
                    BaseViewModel.Companion.logUnexpectedError(e);
                    isLoading.setValue(false);
                    isEnabled.setValue(true);
                    error.setValue(new Event<>(e));
                    messages.setValue(new Event<>(new Message(R.string.measurement_not_saved_title, R.string.measurement_not_saved_message)));
                }));
    }
}
