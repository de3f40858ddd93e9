package co.torravel.mivemex.waterintakelog.view;

import androidx.databinding.BaseObservable;
import androidx.lifecycle.MutableLiveData;

import analytics.events.EventLogger;
import analytics.events2.AnalyticsTracker;

import app.database.DateTimeUtils;
import app.util.event.Event;
import app.waterintake3.WaterIntakeLogEntity;

import challenge.usecase.TrackWaterIntakeTicketChallengeDailyRecordUseCase;

import co.torravel.mivemex.base.BaseViewModel;
import co.torravel.mivemex.enums.LiquidContainerType;
import co.torravel.mivemex.enums.UnitOfMeasurement;
import co.torravel.mivemex.enums.WaterIntake;

import prefs.UnitOfMeasurementManager;

import waterintake.WaterIntakeLogDependencies;
import waterintake.WaterIntakeLogRepository;
import waterintake.WaterIntakeLogSyncer;

import java.text.NumberFormat;
import java.time.LocalDateTime;
import java.util.Locale;
import java.util.Objects;

/**
 * The state of RecordWaterIntakeActivity: the log being added or edited ({@link State}) and the
 * one-shot events the screen reacts to. The class existed nowhere; its members are the ones its
 * callers (the activity, its binding and the merged listener/consumer classes) read. Binding
 * property ids: 5 = date, 16 = time, 18 = quantity.
 */
public class WaterIntakeLogViewModel extends BaseViewModel {

    public static final int PROPERTY_DATE = 5;
    public static final int PROPERTY_TIME = 16;
    public static final int PROPERTY_QUANTITY = 18;

    public final UnitOfMeasurementManager unitManager;
    public final WaterIntakeLogSyncer syncer;
    public final WaterIntakeLogRepository waterIntakeLogRepository;
    public final WaterIntakeLogDependencies updateWaterIntakeLogUseCase;
    public final TrackWaterIntakeTicketChallengeDailyRecordUseCase trackDailyRecordUseCase;
    public final EventLogger analytics;
    public final AnalyticsTracker analyticsTracker;

    /** The log being edited or added. */
    public final State state = new State();

    /** The volume unit the quantity is entered in. */
    public final MutableLiveData<UnitOfMeasurement> unit = new MutableLiveData<>();
    /** Validation result of the entered quantity. */
    public final MutableLiveData<InputStatus> status = new MutableLiveData<>(InputStatus.VALID);

    public final MutableLiveData<Event<WaterIntakeLogEntity>> logAddedEvent = new MutableLiveData<>();
    public final MutableLiveData<Event<WaterIntakeLogEntity>> logEditedEvent = new MutableLiveData<>();
    public final MutableLiveData<Event<Throwable>> errorEvent = new MutableLiveData<>();
    /** Opens the date picker at the given epoch milliseconds. */
    public final MutableLiveData<Event<Long>> openDatePickerEvent = new MutableLiveData<>();
    /** Opens the time picker at the given time of day. */
    public final MutableLiveData<Event<java.time.LocalTime>> openTimePickerEvent = new MutableLiveData<>();
    /** A container's volume, in the entered unit, to add to the quantity input. */
    public final MutableLiveData<Event<Integer>> selectedAmountEvent = new MutableLiveData<>();

    public WaterIntakeLogViewModel(UnitOfMeasurementManager unitManager,
                                   WaterIntakeLogSyncer syncer,
                                   WaterIntakeLogRepository waterIntakeLogRepository,
                                   WaterIntakeLogDependencies updateWaterIntakeLogUseCase,
                                   TrackWaterIntakeTicketChallengeDailyRecordUseCase trackDailyRecordUseCase,
                                   EventLogger analytics,
                                   AnalyticsTracker analyticsTracker) {
        this.unitManager = unitManager;
        this.syncer = syncer;
        this.waterIntakeLogRepository = waterIntakeLogRepository;
        this.updateWaterIntakeLogUseCase = updateWaterIntakeLogUseCase;
        this.trackDailyRecordUseCase = trackDailyRecordUseCase;
        this.analytics = analytics;
        this.analyticsTracker = analyticsTracker;
    }

    /**
     * The volume unit has been read: the quantity is entered in it, and its maximum is the
     * largest intake option converted from millilitres into it. The unit is read on an io thread,
     * so it is posted.
     */
    public final void onUnitLoaded(UnitOfMeasurement volumeUnit) {
        unit.postValue(volumeUnit);
        state.unit = volumeUnit;
        state.maxQuantity = (int) Math.round(UnitOfMeasurement.MILLILITER.convert(
                WaterIntake.MORE_THAN_3_LITRES.getVolumeMilliliters(), volumeUnit));
        state.notifyPropertyChanged(PROPERTY_QUANTITY);
    }

    /**
     * Posts the container's volume, converted into the entered unit and rounded, to be added to
     * the quantity. Does nothing while the unit is unknown.
     */
    public final synchronized void addWaterIntake(LiquidContainerType containerType) {
        UnitOfMeasurement entryUnit = state.unit;
        if (entryUnit != null) {
            double amount = UnitOfMeasurement.MILLILITER.convert(containerType.volumeMl, entryUnit);
            selectedAmountEvent.setValue(new Event<>((int) Math.round(amount)));
        }
    }

    public final class State extends BaseObservable {
        /** The stored log in edit mode; null while adding. */
        public WaterIntakeLogEntity waterIntakeLog;
        public LocalDateTime dateTime = LocalDateTime.now();
        /** Quantity in {@link #unit}; null while the input is empty. */
        public Integer quantity;
        /** The quantity as the input shows it. */
        public String quantityText;
        public volatile UnitOfMeasurement unit = UnitOfMeasurement.MILLILITER;
        public volatile int maxQuantity = (int) Math.round(WaterIntake.MORE_THAN_3_LITRES.getVolumeMilliliters());
        /** Parses the typed text, whatever the user's locale. */
        public final NumberFormat parseFormat = createNumberFormat(Locale.ROOT);
        public Locale locale;
        /** Formats the quantity for the input, in the user's locale. */
        public NumberFormat numberFormat = createNumberFormat(locale = Locale.getDefault());

        /** Whole numbers only, no grouping separators, at most nine integer digits. */
        public final NumberFormat createNumberFormat(Locale formatLocale) {
            NumberFormat format = NumberFormat.getNumberInstance(formatLocale);
            format.setMaximumFractionDigits(0);
            format.setGroupingUsed(false);
            format.setMaximumIntegerDigits(9);
            return format;
        }

        /** Fills the form from a stored log: its date-time and its quantity in the entry unit. */
        public final void setLog(WaterIntakeLogEntity log) {
            waterIntakeLog = log;
            dateTime = DateTimeUtils.fromDate(log.date);
            Integer converted = quantity = (int) Math.round(
                    UnitOfMeasurement.MILLILITER.convert(log.quantityInMilliliters, unit));
            quantityText = numberFormat.format(converted);
            notifyPropertyChanged(PROPERTY_QUANTITY);
            notifyPropertyChanged(PROPERTY_DATE);
            notifyPropertyChanged(PROPERTY_TIME);
        }

        /** Adds an amount to the quantity; an empty quantity starts from 0. */
        public final synchronized void addQuantity(int amount) {
            if (quantity == null) {
                quantity = 0;
            }
            quantity = quantity + amount;
            quantityText = numberFormat.format(quantity);
            notifyPropertyChanged(PROPERTY_QUANTITY);
            validate();
        }

        /**
         * True when the quantity is above the maximum, unless it is the edited log's own quantity
         * (converted into the entry unit the same way).
         */
        public final boolean isAboveMaximum() {
            return quantity != null && quantity > maxQuantity && (waterIntakeLog == null
                    || !Objects.equals(quantity, (int) Math.round(UnitOfMeasurement.MILLILITER.convert(
                            waterIntakeLog.quantityInMilliliters, unit))));
        }

        public final boolean hasErrors() {
            return isAboveMaximum();
        }

        /** Publishes the quantity's status: empty (null or 0) first, then above the maximum. */
        public final void validate() {
            if (quantity == null || quantity == 0) {
                status.setValue(InputStatus.EMPTY);
            } else if (isAboveMaximum()) {
                status.setValue(InputStatus.MAX_VALUE_REACHED);
            } else {
                status.setValue(InputStatus.VALID);
            }
        }
    }

    public enum InputStatus {
        VALID, EMPTY, MAX_VALUE_REACHED
    }
}
