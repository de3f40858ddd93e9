package app.measurement2;

import androidx.lifecycle.O_2;

import app.util.event.Event;

import app.measurement.MeasurementRepository;

import app.measurement.MeasurementRepositoryImpl;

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
    public final O_2<MeasurementType> measurementType;
    public final O_2<Event<Long>> idEvent;
    public final MeasurementInput input;
    public final O_2<Boolean> isLoading;
    public final O_2<Boolean> isValid;
    public final O_2<Boolean> isEnabled;
    public final O_2<Event<Throwable>> error;
    public final O_2<UnitOfMeasurement> unitOfMeasurement;
    public final MeasurementRepository measurementRepository;
    public final UnitOfMeasurementManager unitOfMeasurementManager;
    public final O_2<Event<Measurement>> measurementEvent;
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

    public MeasurementViewModel(MeasurementRepositoryImpl measurementRepository, UnitOfMeasurementManagerImpl unitOfMeasurementManager, FirebaseEventLogger firebaseEventLogger, AnalyticsTracker analyticsTracker) {
        super();
        eventLogger = firebaseEventLogger;
        this.analyticsTracker = analyticsTracker;
        measurementType = new O_2<MeasurementType>();
        idEvent = new O_2<Event<Long>>();
        input = new MeasurementInput();
        isLoading = new O_2(Boolean.FALSE);
        // isValid starts true, so the form reads as valid until validate() runs for the first
        // time.
        isValid = new O_2(Boolean.TRUE);
        isEnabled = new O_2(Boolean.TRUE);
        error = new O_2<Event<Throwable>>();
        unitOfMeasurement = new O_2<UnitOfMeasurement>();
        this.measurementRepository = measurementRepository;
        this.unitOfMeasurementManager = unitOfMeasurementManager;
        measurementEvent = new O_2<Event<Measurement>>();
    }
}
