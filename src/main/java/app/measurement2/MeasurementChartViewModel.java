/*
 * Holds the state of a measurement chart screen in LiveData and fills it with RxJava loads.
 * loadMeasurementType sets the type and subscribes to its unit; loadMeasurements fetches the goal
 * into goal and the type's measurements, grouped per scope date and sorted, which
 * ChartDataConsumer turns into chartData. The constructor registers the observers that link scope,
 * type, unit, goal, latest value, visibility and selection to chartData, goalValue, visibleRange,
 * goalDifference and selectedPosition. Four static tables keyed by TemporalScope give each scope's
 * visible entry count, window length, label step and padding. Subscriptions go into the base
 * class's disposables, and errors reach error as one-shot Events.
 */
package app.measurement2;

import analytics.events2.AnalyticsTracker;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.core.util.Pair;

import app.ui2.BaseViewModel;

import app.analytics.access.ComplianceGoalQuery;

import chart.MeasurementChartData;

import co.torravel.mivemex.enums.MeasurementType;
import co.torravel.mivemex.enums.TemporalScope;
import co.torravel.mivemex.enums.UnitOfMeasurement;

import com.github.mikephil.charting.data.Entry;

import app.measurement.ValueComparator;

import app.measurement2.ErrorConsumer;
import app.mivemex.injection.DailyChartConsumer;

import app.measurement.MeasurementOrEmailMapper;
import app.functions.RecordKeyFunction;
import app.measurement.MeasurementRepository;

import app.goal.MeasurementHolder;

import app.util.event.Event;

import app.multichoice.SwitchLambda;

import app.mivemex.jobs.FetchCallable;
import app.mivemex.jobs.ConversionFunction;
import goal.GoalRepository;
import app.mivemex.jobs.GoalSource;

import iterables.IterableFunction;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.Objects;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import app.sorting.SortKeyFunction;
import conversation.SelectorFunction;

import app.dashboard.coroutines.DashboardMapper;

import measurement.Measurement;

import app.dashboard.observe.DispatchingObserver;

import operators.EntryPredicate;
import operators.KeyFunction;
import app.functional.SwitchFunction;
import app.conversation2.ConversationMapper;
import app.conversation2.ElementMapper;

import prefs.UnitOfMeasurementManager;
import prefs.UnitOfMeasurementManagerImpl;

import ranges.RangeFunction;


import measurement.MeasurementSummary;

import util.DateUtils;

public final class MeasurementChartViewModel extends BaseViewModel {
    /**
     * Entries visible at once: 7 weekly, 31 monthly, 12 annually.
     */
    public static final HashMap VISIBLE_ENTRIES = new HashMap<>();
    /**
     * Window length in axis units (days, or months for annual charts); ChartDataConsumer subtracts
     * it from the window end, and getSelectedPosition halves it.
     */
    public static final HashMap SCOPE_LENGTHS = new HashMap<>();
    /**
     * Label step: every 2nd day weekly, every 7th day monthly, every month annually.
     */
    public static final HashMap LABEL_STEPS = new HashMap<>();
    /**
     * Axis units added past today at the window end and subtracted from the first entry: 2 weekly,
     * 7 monthly, 2 annually.
     */
    public static final HashMap PADDINGS = new HashMap<>();
    public io.reactivex.rxjava3.disposables.Disposable subscription;
    public final app.measurement.MeasurementDataSource measurementRepository;
    public final UnitOfMeasurementManager preferencesSource;
    public final GoalRepository goalRepository;
    public final AnalyticsTracker tracker;
    public final MediatorLiveData<MeasurementChartData> chartData;
    /**
     * Pair of the goal number and whether the goal is shown.
     */
    public final MediatorLiveData<Pair<Float, Boolean>> goalValue;
    public final MediatorLiveData<Pair<Float, Float>> visibleRange;
    public final MediatorLiveData<Float> goalDifference;
    public final MediatorLiveData<Pair<Float, Float>> selectedPosition;
    public final MutableLiveData<Float> minimumValue;
    public final MutableLiveData<Float> maximumValue;
    public final MutableLiveData<Float> averageValue;
    public final MutableLiveData<TemporalScope> temporalScope;
    public final MutableLiveData<MeasurementType> measurementType;
    public final MutableLiveData<UnitOfMeasurement> unitOfMeasurement;
    public final MutableLiveData<Event<Throwable>> error;
    public final MutableLiveData<MeasurementSummary> summary;
    public final MutableLiveData<Float> latestValue;
    public final MutableLiveData<MeasurementHolder> goal;
    public final ObservableBoolean goalVisible;
    public final io.reactivex.rxjava3.processors.PublishProcessor<MeasurementSummary> summaryEvents;
    /**
     * Posted by checkWeightEnabled with whether the type may be recorded.
     */
    public final MutableLiveData<Boolean> loading;
    public final MutableLiveData<Event<MeasurementType>> addMeasurementEvent;
    public final MutableLiveData<Event<MeasurementType>> historyEvent;
    public final MutableLiveData<Boolean> showEmptyState;
    public final MutableLiveData<Measurement> selectedMeasurement;
    public final MutableLiveData<Float> startValue = new MutableLiveData<>();
    public final MutableLiveData<Float> endValue = new MutableLiveData<>();
    public final MutableLiveData<Float> currentOffset = new MutableLiveData<>();

    static {
        // The tables are filled once at class load and only hold WEEKLY, MONTHLY and ANNUALLY; any
        // other scope gives null, and unboxing it throws NullPointerException.
        TemporalScope weekly = TemporalScope.WEEKLY;
        Integer seven = 7;
        VISIBLE_ENTRIES.put(weekly, seven);
        TemporalScope monthly = TemporalScope.MONTHLY;
        Integer thirtyOne = 31;
        VISIBLE_ENTRIES.put(monthly, thirtyOne);
        TemporalScope annually = TemporalScope.ANNUALLY;
        Integer twelve = 12;
        VISIBLE_ENTRIES.put(annually, twelve);
        SCOPE_LENGTHS.put(weekly, seven);
        SCOPE_LENGTHS.put(monthly, thirtyOne);
        SCOPE_LENGTHS.put(annually, twelve);
        Integer two = 2;
        LABEL_STEPS.put(weekly, two);
        LABEL_STEPS.put(monthly, seven);
        // Annual charts label every month.
        LABEL_STEPS.put(annually, 1);
        PADDINGS.put(weekly, two);
        PADDINGS.put(monthly, seven);
        PADDINGS.put(annually, two);
    }

    public MeasurementChartViewModel(MeasurementRepository measurementRepository, UnitOfMeasurementManagerImpl preferencesSource, GoalSource goalRepository, AnalyticsTracker tracker) {
        this.measurementRepository = measurementRepository;
        this.preferencesSource = preferencesSource;
        this.goalRepository = goalRepository;
        this.tracker = tracker;
        chartData = new MediatorLiveData<>();
        goalValue = new MediatorLiveData<>();
        visibleRange = new MediatorLiveData<>();
        goalDifference = new MediatorLiveData<>();
        selectedPosition = new MediatorLiveData<>();
        minimumValue = new MutableLiveData<>();
        maximumValue = new MutableLiveData<>();
        averageValue = new MutableLiveData<>();
        temporalScope = new MutableLiveData<>();
        measurementType = new MutableLiveData<>();
        unitOfMeasurement = new MutableLiveData<>();
        error = new MutableLiveData<>();
        summary = new MutableLiveData<>();
        latestValue = new MutableLiveData<>();
        goal = new MutableLiveData<>();
        // The goal is shown by default.
        goalVisible = new ObservableBoolean(true);
        summaryEvents = io.reactivex.rxjava3.processors.PublishProcessor.create();
        Boolean initial;
        // The same FALSE starts loading, showEmptyState and the flag of goalValue's first pair.
        loading = new MutableLiveData<>(initial = Boolean.FALSE);
        addMeasurementEvent = new MutableLiveData<>();
        historyEvent = new MutableLiveData<>();
        showEmptyState = new MutableLiveData<>(initial);
        selectedMeasurement = new MutableLiveData<>();
        // Scope, type and unit are all sources of chartData, so the chart's observers see any of
        // them change.
        chartData.addSource(temporalScope, new ScopeObserver(this, 0));
        chartData.addSource(measurementType, new MeasurementTypeObserver(this));
        chartData.addSource(unitOfMeasurement, new app.dashboard.observe.ResultObserver(this, 1));
        visibleRange.addSource(goalValue, new SelectionObserver(this, 0));
        visibleRange.addSource(chartData, new DispatchingObserver(this, 1));
        // goalValue starts as (null, false) so its readers, such as SelectionObserver reading
        // first, always find a pair; setValue needs the main thread, where the constructor is
        // expected to run.
        goalValue.setValue(new Pair<>(null, initial));
        goalValue.addSource(goal, new GoalObserver(this, 1));
        goalValue.addSource(unitOfMeasurement, new UnitChangeObserver(this, 0));
        // goalDifference has two sources: goalValue mapped by SwitchLambda(5) and latestValue,
        // each posting |latest - goal| when both are known, so the difference follows whichever
        // changes; latest 72.5 and goal 70 give 2.5.
        goalDifference.addSource(Transformations.map(goalValue, new SwitchLambda(5)), new DifferenceObserver(this, 0));
        goalDifference.addSource(latestValue, new LatestValueObserver(this, 0));
        // Visibility toggles re-post goalValue with the new flag.
        goalVisible.addOnPropertyChangedCallback(new GoalVisibilityCallback(this));
        selectedPosition.addSource(selectedMeasurement, new ScopeObserver(this, 1));
        selectedPosition.addSource(chartData, new ResultObserver(this));
    }

    /**
     * Logs the throwable, then posts it as an Event; postValue lets any RxJava thread call this.
     */
    public static void handleError(MeasurementChartViewModel viewModel, Throwable e) {
        viewModel.getClass();
        BaseViewModel.Companion.logUnexpectedError(e);
        viewModel.error.postValue(new Event<>(e));
    }

    /** Error path of the value loads (start, end, chart): published like any other error. */
    public static void onLoadError(MeasurementChartViewModel viewModel, Throwable e) {
        handleError(viewModel, e);
    }

    /**
     * Example, weekly date at day 19000: 7 / 2 is integer division, giving 3, so the result is
     * (19000, 18997); annually the half window is 6 months.
     */
    public static Pair<Float, Float> getSelectedPosition(Measurement measurement, MeasurementChartData data) {
        TemporalScope scope = data.temporalScope;
        float position = toAxisValue(DateUtils.toLocalDate(measurement.date), scope);
        float start = position - ((Integer) SCOPE_LENGTHS.get(scope)).intValue() / 2;
        return new Pair<>(position, (float) start);
    }

    /** Position of the date on the chart's x axis: months since the epoch for annual charts, days otherwise. */
    public static float toAxisValue(LocalDate date, TemporalScope scope) {
        long between;
        if (scope == TemporalScope.ANNUALLY) {
            // Snapping to the first of the month makes every day of a month share one x;
            // 1970-03-15 becomes 1970-03-01, two months after the epoch.
            LocalDate firstOfMonth = date.with(TemporalAdjusters.firstDayOfMonth());
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(firstOfMonth, "<this>");
            LocalDate epoch = LocalDate.ofEpochDay(0L);
            between = ChronoUnit.MONTHS.between(epoch, firstOfMonth);
        } else {
            // Days since the epoch, for example 1970-01-11 gives 10.
            between = date.toEpochDay();
        }
        return between;
    }

    /**
     * The minimum is computed first because the maximum's mapping receives it through
     * RangeFunction; an empty list gives (null, null).
     */
    public final Pair<Float, Float> getValueRange(List<Entry> list) {
        Float min = (Float) list.stream().min(new ValueComparator(1)).map(new ConversionFunction(3)).map(new ElementMapper(this, 3))
                .map(new SwitchFunction(1)).orElse(null);
        Float max = (Float) list.stream().max(new ValueComparator(1)).map(new SelectorFunction(2)).map(new ValueFunction(this, 0))
                .map(new RangeFunction(min, 1)).orElse(null);
        return new Pair<>(min, max);
    }

    /** The menu's add: asks for a new measurement of the type shown. */
    public final void triggerDialog() {
        // setValue, so this needs the main thread; the event carries null if no type has been
        // loaded.
        addMeasurementEvent.setValue(new Event<>(measurementType.getValue()));
    }

    /**
     * Shows a measurement type: sets it and loads the unit chosen for it, and checks whether it may
     * be recorded. The unit's arrival (MeasurementLoadConsumer) starts the start, end and change
     * loads and, through the unit source of chartData, the chart's load.
     */
    public final void loadMeasurementType(MeasurementType type) {
        // Setting the type also notifies chartData through its type source.
        measurementType.setValue(type);
        io.reactivex.rxjava3.disposables.Disposable unitLoad = ((UnitOfMeasurementManagerImpl) preferencesSource).observeUnit(type)
                .subscribe(new MeasurementLoadConsumer(this, type), new ErrorConsumer(this, 0));
        // Kept in the base class's disposables so clearing the view model ends the unit
        // subscription.
        this.getDisposables().add(unitLoad);
        checkWeightEnabled(type);
    }

    /**
     * Whether the patient may record the type (the weight registration that the professional turns
     * on): loading, which the binding shows as the "see all measurements" button.
     */
    public final void checkWeightEnabled(MeasurementType type) {
        // Each result of the check is posted to loading; failures go through ErrorConsumer kind 0.
        this.getDisposables().add(((MeasurementRepository) measurementRepository).checkWeightEnabled(type)
                .subscribe(loading::postValue, new ErrorConsumer(this, 0)));
    }

    /**
     * Starts two loads: the goal for the type into goal, and the type's measurements into
     * chartData through ChartDataConsumer.
     */
    public final void loadMeasurements(TemporalScope scope, MeasurementType type, UnitOfMeasurement measurement) {
        GoalSource goalRepositoryImpl = (GoalSource) goalRepository;
        goalRepositoryImpl.getClass();
        FetchCallable goalCallable = new FetchCallable(0, goalRepositoryImpl, type);
        io.reactivex.rxjava3.core.Maybe goalSource = io.reactivex.rxjava3.core.Maybe.fromCallable(goalCallable);
        ComplianceGoalQuery typeCallable = new ComplianceGoalQuery(1, goalRepositoryImpl, type);
        io.reactivex.rxjava3.core.Maybe fallback = io.reactivex.rxjava3.core.Maybe.fromCallable(typeCallable);
        io.reactivex.rxjava3.core.Scheduler ioScheduler = io.reactivex.rxjava3.schedulers.Schedulers.io();
        io.reactivex.rxjava3.core.Maybe fallbackOnScheduler = fallback.subscribeOn(ioScheduler);
        // The fallback query is subscribed only when the first goal lookup completes empty.
        io.reactivex.rxjava3.core.Maybe goalOrFallback = goalSource.switchIfEmpty(fallbackOnScheduler);
        DashboardMapper goalMapper = new DashboardMapper(goalRepositoryImpl, 1);
        // The goal is fetched and mapped on the io scheduler.
        io.reactivex.rxjava3.core.Maybe goalMaybe = goalOrFallback.map(goalMapper).subscribeOn(ioScheduler);
        MutableLiveData<MeasurementHolder> goalData = goal;
        Objects.requireNonNull(goalData);
        DailyChartConsumer postValueConsumer = new DailyChartConsumer(goalData, 1);
        ErrorConsumer errorConsumer = new ErrorConsumer(this, 2);
        // The found goal is handed to DailyChartConsumer with goal; an empty Maybe posts nothing,
        // and errors go to ErrorConsumer kind 2.
        io.reactivex.rxjava3.disposables.Disposable goalObserver = goalMaybe.subscribe(postValueConsumer, errorConsumer);
        MeasurementRepository repository = (MeasurementRepository) measurementRepository;
        io.reactivex.rxjava3.core.Single<List<Measurement>> measurements = repository.loadByType(type);
        SwitchFunction listFunction = new SwitchFunction(2);
        measurements.getClass();
        // Turns the single list into a Flowable of its items, one at a time.
        io.reactivex.rxjava3.core.Flowable flattened = measurements.flattenStreamAsFlowable(list -> (java.util.stream.Stream) listFunction.apply(list));
        ConversationMapper scopeFunction = new ConversationMapper(scope, 2);
        // Each measurement is mapped for the chosen scope before grouping.
        io.reactivex.rxjava3.core.Flowable scoped = flattened.map(scopeFunction);
        IterableFunction iterableFunction = new IterableFunction(1);
        // Measurements are grouped by their date within the scope, and each group becomes one
        // measurement (one chart point): the group's own measurement, or their average.
        io.reactivex.rxjava3.core.Flowable expanded = scoped.groupBy(iterableFunction);
        EntryPredicate predicate = new EntryPredicate(1);
        io.reactivex.rxjava3.core.Flowable filtered = expanded.filter(predicate);
        KeyFunction keyFunction = new KeyFunction(1);
        // Each remaining group is reduced to one item through a Single, and flatMapSingle merges
        // the results.
        io.reactivex.rxjava3.core.Flowable distinct = filtered.flatMapSingle(keyFunction);
        MeasurementOrEmailMapper measurementFunction = new MeasurementOrEmailMapper(0, repository, type);
        // Each group's result is mapped with the repository and type into the measurement used as
        // a chart point.
        io.reactivex.rxjava3.core.Flowable mapped = distinct.map(measurementFunction);
        // Entries are compared by SortKeyFunction first. MappingFunction (the server id) breaks ties,
        // and RecordKeyFunction breaks the remaining ties, in MeasurementListMerger's order. Changing the order changes the
        // tie-breaking.
        Comparator comparator = Comparator.comparing(new SortKeyFunction(2)).thenComparing(new app.measurement.MappingFunction(0)).thenComparing(new RecordKeyFunction(1));
        Objects.requireNonNull(comparator, "comparator is null");
        // Sorted and collected into one list, then delivered on the computation scheduler, which
        // is why ChartDataConsumer uses postValue.
        io.reactivex.rxjava3.core.Single result = mapped.sorted(comparator).toList().observeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation());
        ChartDataConsumer consumer = new ChartDataConsumer(this, scope, type, measurement);
        ErrorConsumer loadErrorConsumer = new ErrorConsumer(this, 0);
        io.reactivex.rxjava3.disposables.Disposable observer = result.subscribe(consumer, loadErrorConsumer);
        io.reactivex.rxjava3.disposables.Disposable[] subscriptions = {goalObserver, observer};
        // Both subscriptions are disposed together when the view model is cleared.
        this.getDisposables().addAll(subscriptions);
    }
}
