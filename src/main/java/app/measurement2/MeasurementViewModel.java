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

import java.time.LocalDate;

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

    public final class MeasurementInput extends androidx.databinding.BaseObservable {
        public Float value;
        public final NumberFormat numberFormat;
        public LocalDate date;
        public Locale locale;
        public String text;
        public MeasurementInput() {
            // Locale.ROOT with grouping off formats values without locale separators. For example,
            // 1234.5 formats as "1234.5" and not as "1,234.5".
            this.numberFormat = NumberFormat.getNumberInstance(Locale.ROOT);
            this.numberFormat.setGroupingUsed(false);
            this.text = "";
            // Date and locale are taken once, when the object is built; nothing in this class
            // refreshes them later.
            this.date = LocalDate.now();
            this.locale = Locale.getDefault();
        }

        // The input is valid once a value has been entered.
        public final void validate() {
            // Only a null value makes the input invalid. The text field is not consulted, so empty
            // text with a set value still counts as valid.
            MeasurementViewModel.this.isValid.k(this.value != null);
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
    }
}
