/*
 * Backs the water intake screen. It holds LiveData for the selected day, the day's summary, the
 * volume unit, the loading state and one-shot events, and it loads log data through RxJava. The
 * constructor stores its collaborators, caches the volume unit lookup, connects the syncer's
 * change callback to the notifier, starts a first load and checks whether reminders are on.
 * Construction and selectDate both call subscribeToLogs, which zips two background reads into one
 * result for DailyChartConsumer, and trackAction sends click analytics.
 */
package ui.waterintake;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;

import analytics.events.AnalyticsAction;
import analytics.events.ClickWaterAction;
import analytics.events.EventLogger;
import analytics.events.EventSource;
import analytics.events.FirebaseEventLogger;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import co.torravel.mivemex.enums.UnitOfMeasurement;
import co.torravel.mivemex.enums.WaterIntake;
import co.torravel.mivemex.waterintakelog.WaterIntakeLogDao;

import combiners.LogSummaryCombiner;

import app.mivemex.injection.DailyChartConsumer;

import app.cursor.ArrayCursor;

import dbtasks.DaoTask;

import app.util.event.Event;

import privavex.PrivaVexRepository;
import privavex.PrivaVexRepository;

import waterintake.WaterIntakeLogDependencies;
import waterintake.WaterIntakeLogObservable;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Objects;

import mappers.ResultMapper;
import mappers.ValueMapper;

import prefs.UnitOfMeasurementManagerImpl;

import summary.SummaryMapper;

import analytics.events2.AnalyticsTracker;
import analytics.events2.EventOptions;

import app.lambdas.LocalDateUtils;

import app.ui2.BaseViewModel;

import app.waterintake2.WaterIntakeRepository;

import waterlog.LogCallable;
import waterlog.LogRepository;
import waterintake.WaterIntakeLogSyncer;

import app.waterintake3.WaterIntakeLogEntity;

import watersync.WaterIntakeChangeNotifier;
import watersync.WaterIntakeSyncer;

public final class WaterIntakeViewModel extends BaseViewModel {
    public static final String[] COLUMNS = new String[]{"timestamp", "water_intake"};
    public final AnalyticsTracker dispatcher;
    public final WaterIntakeSyncer dataSyncer;
    public final WaterIntakeChangeNotifier dataChangeNotifier;
    public final PrivaVexRepository dataSource;
    public final WaterIntakeLogObservable goalStore;
    public final MediatorLiveData<ArrayCursor> logsLiveData;
    /**
     * SingleCache subscribes to the unit source only when it gets its first subscriber, then
     * replays that same mapped unit to every later subscriber.
     */
    public final io.reactivex.rxjava3.internal.operators.single.SingleCache logSubscription;
    public final EventLogger preferenceStore;
    public final WaterIntakeLogDependencies reminderScheduler;
    public final LogRepository repository;
    /**
     * Starts at today. Within this class only selectDate changes it, and never to a future date.
     */
    public final MutableLiveData<LocalDate> selectedDate;
    public final MutableLiveData<WaterIntakeLogEntity> summaryLiveData;
    public final MutableLiveData<WaterIntake> waterIntake;
    public final MutableLiveData<UnitOfMeasurement> unitOfMeasurement;
    public final MutableLiveData<Event<LocalDateTime>> dateTimeEvent;
    /**
     * Starts as false.
     */
    public final MutableLiveData<Boolean> isLoading;
    public final MutableLiveData<Event<Long>> logIdEvent;
    public final MutableLiveData<Event<Throwable>> errorEvent;
    public final WaterIntakeRepository waterNotifier;
    /** Whether the day's list is empty once loaded (its screen's list load states set it). */
    public final androidx.databinding.ObservableBoolean emptyState = new androidx.databinding.ObservableBoolean();
    /** Whether the water-intake reminders are on (the screen's subtitle shows while they are); set by loadNotificationsEnabled. */
    public final MutableLiveData<Boolean> notificationsEnabled = new MutableLiveData<>();

    /**
     * repository arrives as a WaterIntakeLogSyncer but is stored as a LogRepository;
     * subscribeToLogs casts it back, so it must stay a WaterIntakeLogSyncer.
     */
    public WaterIntakeViewModel(WaterIntakeLogSyncer repository, PrivaVexRepository privaVexQuery, UnitOfMeasurementManagerImpl unitOfMeasurementManagerImpl, FirebaseEventLogger firebaseEventLogger, WaterIntakeSyncer waterIntakeSyncer, WaterIntakeChangeNotifier waterIntakeChangeNotifier, WaterIntakeLogDependencies waterIntakeLogDependencies, WaterIntakeLogObservable waterIntakeLogObservable, WaterIntakeRepository waterNotifier, AnalyticsTracker dispatcher) {
        this.repository = repository;
        this.dataSource = privaVexQuery;
        this.dataSyncer = waterIntakeSyncer;
        this.dataChangeNotifier = waterIntakeChangeNotifier;
        this.reminderScheduler = waterIntakeLogDependencies;
        this.preferenceStore = firebaseEventLogger;
        this.goalStore = waterIntakeLogObservable;
        this.waterNotifier = waterNotifier;
        this.dispatcher = dispatcher;
        this.selectedDate = new MutableLiveData(LocalDate.now());
        this.logsLiveData = new MediatorLiveData();
        this.unitOfMeasurement = new MutableLiveData();
        this.summaryLiveData = new MutableLiveData();
        this.waterIntake = new MutableLiveData();
        this.dateTimeEvent = new MutableLiveData();
        this.isLoading = new MutableLiveData(Boolean.FALSE);
        this.logIdEvent = new MutableLiveData();
        this.errorEvent = new MutableLiveData();
        Single<UnitOfMeasurement> units = unitOfMeasurementManagerImpl.observeVolumeUnits();
        ResultMapper unitMapper = new ResultMapper(3);
        io.reactivex.rxjava3.internal.operators.single.SingleMap mappedUnits = new io.reactivex.rxjava3.internal.operators.single.SingleMap<>(units, unitMapper);
        // Nothing is read from the unit manager until something subscribes to logSubscription.
        this.logSubscription = new io.reactivex.rxjava3.internal.operators.single.SingleCache<>(mappedUnits);
        DataChangedListener dataChangedListener = new DataChangedListener(waterIntakeChangeNotifier);
        // Once added to the syncer's listeners, each data change the syncer reports reaches the
        // notifier's handler through DataChangedListener.
        waterIntakeSyncer.listeners.add(dataChangedListener);
        // subscribeToLogs reads repository and the disposables, so it runs only after every field
        // above has been assigned.
        subscribeToLogs();
        NotificationsEnabledCoroutineKt.loadNotificationsEnabled(this);
    }

    /**
     * Builds and starts one load. In branch A, LogCallable kind 1 runs on the io scheduler, its
     * entity is mapped to its LocalDate, and ValueMapper 3 is applied. In branch B, DaoTask kind 3
     * runs on io and passes through ResultMapper 4, ValueMapper 5 and SummaryMapper 4. Single.zip
     * waits for both branches and merges them with LogSummaryCombiner before DailyChartConsumer
     * kind 3 receives the result.
     */
    public final void subscribeToLogs() {
        WaterIntakeLogSyncer logSyncer = (WaterIntakeLogSyncer) this.repository;
        WaterIntakeLogDao logDao = logSyncer.dao;
        Objects.requireNonNull(logDao);
        LogCallable logCallable = new LogCallable(logDao, 1);
        // MaybeFromCallable completes empty when the callable returns null.
        Maybe logDates = new io.reactivex.rxjava3.internal.operators.maybe.MaybeFromCallable<>(logCallable);
        Scheduler workScheduler = io.reactivex.rxjava3.schedulers.Schedulers.io();
        Maybe subscribedLogDates = logDates.subscribeOn(workScheduler);
        Scheduler resultScheduler = io.reactivex.rxjava3.schedulers.Schedulers.computation();
        Maybe observedLogDates = subscribedLogDates.observeOn(resultScheduler);
        MultiFunctionMapper toLocalDate = new MultiFunctionMapper(0);
        // When there is no log, the Maybe is empty and defaultIfEmpty supplies today's date, so
        // this branch always emits one value.
        Single latestDate = new io.reactivex.rxjava3.internal.operators.maybe.MaybeMap<>(observedLogDates, toLocalDate).defaultIfEmpty(LocalDate.now());
        ValueMapper dateMapper = new ValueMapper(3);
        Single dateLogs = new io.reactivex.rxjava3.internal.operators.single.SingleMap<>(latestDate, dateMapper);
        WaterIntakeLogDao summaryDao = logSyncer.dao;
        Objects.requireNonNull(summaryDao);
        DaoTask daoTask = new DaoTask(summaryDao, 3);
        // The database read runs on Schedulers.io, and its result moves to the computation
        // scheduler before the mappers run.
        Single loaded = new io.reactivex.rxjava3.internal.operators.single.SingleFromCallable<>(daoTask).subscribeOn(workScheduler).observeOn(resultScheduler);
        ResultMapper resultMapper = new ResultMapper(4);
        Single mapped = new io.reactivex.rxjava3.internal.operators.single.SingleMap<>(loaded, resultMapper);
        ValueMapper valueMapper = new ValueMapper(5);
        Single observed = new io.reactivex.rxjava3.internal.operators.single.SingleMap<>(mapped, valueMapper).observeOn(resultScheduler);
        SummaryMapper summaryMapper = new SummaryMapper(4);
        // zip emits only after both sources succeed, and an error from either source fails the
        // whole load.
        io.reactivex.rxjava3.core.Single zipped = io.reactivex.rxjava3.core.Single.zip(dateLogs, new io.reactivex.rxjava3.internal.operators.single.SingleMap<>(observed, summaryMapper), new LogSummaryCombiner()).subscribeOn(resultScheduler);
        DailyChartConsumer consumer = new DailyChartConsumer(this, 3);
        io.reactivex.rxjava3.functions.Consumer<Throwable> onError = io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING;
        io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver observer = new io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver<>(consumer, onError);
        zipped.subscribe(observer);
        // The observer is added to the base view model's disposables; each call adds one more
        // observer.
        getDisposables().add(observer);
    }

    /**
     * Sends a click event with EventSource.WATER_INTAKE as its source, a null second argument and
     * default EventOptions.
     */
    public final void trackAction(AnalyticsAction analyticsAction) {
        ClickWaterAction clickWaterAction = new ClickWaterAction(analyticsAction, EventSource.WATER_INTAKE);
        EventOptions eventOptions = new EventOptions();
        this.dispatcher.track(clickWaterAction, null, eventOptions);
    }

    /**
     * A date that isFutureDate reports as future is ignored. Otherwise the date is published to
     * selectedDate, and subscribeToLogs starts a fresh load.
     */
    public final void selectDate(LocalDate localDate) {
        if (LocalDateUtils.isFutureDate(localDate)) {
            return;
        }
        this.selectedDate.setValue(localDate);
        subscribeToLogs();
    }
}
