package app.measurement2;

import analytics.Tracker;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.l0_2;

import app.ui2.BaseViewModel;

import callables.TypeCallable;

import chart.ChartData;

import co.torravel.mivemex.enums.MeasurementType;
import co.torravel.mivemex.enums.TemporalScope;
import co.torravel.mivemex.enums.UnitOfMeasurement;

import com.github.mikephil.charting.data.Entry;

import comparators.EntryComparator;

import app.measurement2.ErrorConsumer;
import consumers.PostValueConsumer;

import data.MeasurementComparator;
import data.MeasurementFunction;
import data.MeasurementKeyFunction;
import app.measurement.MeasurementRepository;

import entity.MeasurementGoal;

import app.util.event.Event;

import functions.PairFunction;

import goal.GoalCallable;
import goal.GoalFunction;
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

import keys.ComparingKeyFunction;
import keys.EntryValueFunction;

import mappers.GoalMapper;

import measurement.Measurement;

import observers.RangeSourceObserver;
import observers.UnitSourceObserver;

import operators.EntryPredicate;
import operators.KeyFunction;
import operators.ListFunction;
import operators.ScopeFunction;
import operators.SortKeyFunction;
import operators.ViewModelFunction;

import preferences.PreferencesSource;
import preferences.PreferencesSourceImpl;

import ranges.RangeFunction;

import rounding.RoundingFunction;

import measurement.MeasurementSummary;

import util.DateUtils;

/**
 * Combines scope, measurement type and unit into chart data, and derives the goal value, visible
 * range, goal difference and selected position from them.
 */
public final class MeasurementChartViewModel extends BaseViewModel {
    public static final HashMap VISIBLE_ENTRIES = new HashMap<>();
    public static final HashMap SCOPE_LENGTHS = new HashMap<>();
    public static final HashMap LABEL_STEPS = new HashMap<>();
    public static final HashMap PADDINGS = new HashMap<>();
    public Mh.c_2 subscription;
    public final MeasurementRepository measurementRepository;
    public final PreferencesSource preferencesSource;
    public final GoalRepository goalRepository;
    public final Tracker tracker;
    public final MediatorLiveData<ChartData> chartData;
    public final MediatorLiveData<z1.c_2<Float, Boolean>> goalValue;
    public final MediatorLiveData<z1.c_2<Float, Float>> visibleRange;
    public final MediatorLiveData<Float> goalDifference;
    public final MediatorLiveData<z1.c_2<Float, Float>> selectedPosition;
    public final MutableLiveData<Float> minimumValue;
    public final MutableLiveData<Float> maximumValue;
    public final MutableLiveData<Float> averageValue;
    public final MutableLiveData<TemporalScope> temporalScope;
    public final MutableLiveData<MeasurementType> measurementType;
    public final MutableLiveData<UnitOfMeasurement> unitOfMeasurement;
    public final MutableLiveData<Event<Throwable>> error;
    public final MutableLiveData<MeasurementSummary> summary;
    public final MutableLiveData<Float> latestValue;
    public final MutableLiveData<MeasurementGoal> goal;
    public final ObservableBoolean goalVisible;
    public final io.reactivex.rxjava3.processors.PublishProcessor<MeasurementSummary> summaryEvents;
    public final MutableLiveData<Boolean> loading;
    public final MutableLiveData<Event<MeasurementType>> addMeasurementEvent;
    public final MutableLiveData<Event<MeasurementType>> historyEvent;
    public final MutableLiveData<Boolean> showEmptyState;
    public final MutableLiveData<Measurement> selectedMeasurement;
    public final MutableLiveData<Float> startValue = new MutableLiveData<>();
    public final MutableLiveData<Float> endValue = new MutableLiveData<>();
    public final MutableLiveData<Float> previousValue = new MutableLiveData<>();
    public final MutableLiveData<Float> currentOffset = new MutableLiveData<>();
    public final MutableLiveData<z1.c_2<Float, Float>> extent = new MutableLiveData<>();
    public final MutableLiveData<Measurement> latestMeasurement = new MutableLiveData<>();

    static {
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
        LABEL_STEPS.put(annually, 1);
        PADDINGS.put(weekly, two);
        PADDINGS.put(monthly, seven);
        PADDINGS.put(annually, two);
    }

    public MeasurementChartViewModel(MeasurementRepository measurementRepository, PreferencesSourceImpl preferencesSource, GoalSource goalRepository, Tracker tracker) {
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
        goalVisible = new ObservableBoolean(true);
        summaryEvents = io.reactivex.rxjava3.processors.PublishProcessor.create();
        Boolean initial;
        // The same FALSE instance is the initial value of loading and of showEmptyState, and the
        // visibility flag of the initial goal pair.
        loading = new MutableLiveData<>(initial = Boolean.FALSE);
        addMeasurementEvent = new MutableLiveData<>();
        historyEvent = new MutableLiveData<>();
        showEmptyState = new MutableLiveData<>(initial);
        selectedMeasurement = new MutableLiveData<>();
        // Chart data depends on all three inputs: scope, type and unit.
        chartData.addSource(temporalScope, new SourceObserver(this, 0));
        chartData.addSource(measurementType, new TypeObserver(this));
        chartData.addSource(unitOfMeasurement, new UnitSourceObserver(this, 1));
        // The visible range follows both the goal value and the chart data. The goal-side observer
        // recomputes only when entries exist.
        visibleRange.addSource(goalValue, new SelectionObserver(this, 0));
        visibleRange.addSource(chartData, new RangeSourceObserver(this, 1));
        goalValue.j(new z1.c_2<>(null, initial));
        // The goal value is fed by the goal itself and by unit changes. The unit path converts the
        // goal into the observed unit.
        goalValue.addSource(goal, new androidx.lifecycle.p_2(this, 1));
        goalValue.addSource(unitOfMeasurement, new UnitChangeObserver(this, 0));
        // The difference is refreshed from either side: from a new goal value here, and from a new
        // latest value below. Both compute the absolute of latest minus goal.
        goalDifference.addSource(l0_2.b(goalValue, new PairFunction(8)), new DifferenceObserver(this, 0));
        goalDifference.addSource(latestValue, new LatestValueObserver(this, 0));
        // Toggling visibility republishes the goal value with the new flag.
        goalVisible.a(new GoalVisibilityCallback(this));
        // The selected position needs both the selected measurement and the current chart data.
        selectedPosition.addSource(selectedMeasurement, new SourceObserver(this, 1));
        selectedPosition.addSource(chartData, new ChartDataObserver(this));
    }

    /**
     * The error is logged and then wrapped in an Event before being published.
     */
    public static void handleError(MeasurementChartViewModel viewModel, Throwable e) {
        viewModel.getClass();
        BaseViewModel.logError(e);
        viewModel.error.k(new Event<>(e));
    }

    /** Error path of the value loads (start, end, chart): published like any other error. */
    public static void onLoadError(MeasurementChartViewModel viewModel, Throwable e) {
        handleError(viewModel, e);
    }

    /**
     * Returns the measurement's axis position and a window start that puts it near the middle.
     * Half the scope length uses integer division before subtraction. Weekly gives 7/2 = 3, so
     * position 19000 yields start 18997. Monthly subtracts 15 and annual subtracts 6.
     */
    public static z1.c_2 getSelectedPosition(Measurement measurement, ChartData data) {
        TemporalScope scope = data.temporalScope;
        float position = toAxisValue(DateUtils.toLocalDate(measurement.date), scope);
        float start = position - ((Integer) SCOPE_LENGTHS.get(scope)).intValue() / 2;
        return new z1.c_2<>(position, start);
    }

    /** Position of the date on the chart's x axis: months since the epoch for annual charts, days otherwise. */
    public static float toAxisValue(LocalDate date, TemporalScope scope) {
        long between;
        if (scope == TemporalScope.ANNUALLY) {
            // Snapping to the first of the month makes every day of a month map to the same
            // whole-month count. Months before the epoch give negative values.
            LocalDate firstOfMonth = date.g(TemporalAdjusters.firstDayOfMonth());
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(firstOfMonth, "<this>");
            LocalDate epoch = LocalDate.ofEpochDay(0L);
            between = ChronoUnit.MONTHS.between(epoch, firstOfMonth);
        } else {
            between = date.toEpochDay();
        }
        return between;
    }

    /**
     * Returns the minimum and maximum entry values, each passed through its mapping chain. The max
     * step also receives min. An empty list yields (null, null).
     */
    public final z1.c_2<Float, Float> getValueRange(List<Entry> list) {
        Float min = (Float) list.stream().min(new MeasurementComparator(1)).map(new GoalFunction(3)).map(new ViewModelFunction(this, 3))
                .map(new RoundingFunction(1)).orElse(null);
        Float max = (Float) list.stream().max(new EntryComparator(1)).map(new EntryValueFunction(2)).map(new MaxValueFunction(this, 0))
                .map(new RangeFunction(min, 1)).orElse(null);
        return new z1.c_2<>(min, max);
    }

    /**
     * Starts two loads, one for the goal and one for the measurements, and registers both
     * subscriptions together in disposables.
     */
    public final void loadMeasurements(TemporalScope scope, MeasurementType type, UnitOfMeasurement measurement) {
        GoalSource goalRepositoryImpl = (GoalSource) goalRepository;
        goalRepositoryImpl.getClass();
        GoalCallable goalCallable = new GoalCallable(0, goalRepositoryImpl, type);
        io.reactivex.rxjava3.internal.operators.maybe.MaybeFromCallable goalSource = new io.reactivex.rxjava3.internal.operators.maybe.MaybeFromCallable<>(goalCallable);
        TypeCallable typeCallable = new TypeCallable(1, goalRepositoryImpl, type);
        io.reactivex.rxjava3.core.Maybe fallback = new io.reactivex.rxjava3.internal.operators.maybe.MaybeFromCallable<>(typeCallable);
        Lh.c_2 ioScheduler = io.reactivex.rxjava3.schedulers.Schedulers.io();
        Gh.x_2 fallbackOnScheduler = fallback.j(ioScheduler);
        Gh.y_2 goalOrFallback = new Gh.y_2<>(goalSource, fallbackOnScheduler);
        GoalMapper goalMapper = new GoalMapper(goalRepositoryImpl, 1);
        io.reactivex.rxjava3.core.Maybe goalMaybe = new Gh.r_2<>(goalOrFallback, goalMapper).j(ioScheduler);
        MutableLiveData<MeasurementGoal> goalData = goal;
        Objects.requireNonNull(goalData);
        PostValueConsumer postValueConsumer = new PostValueConsumer(goalData, 1);
        ErrorConsumer errorConsumer = new ErrorConsumer(this, 2);
        Gh.c_2 goalObserver = new Gh.c_2<>(postValueConsumer, errorConsumer);
        goalMaybe.a(goalObserver);
        MeasurementRepository repository = (MeasurementRepository) measurementRepository;
        io.reactivex.rxjava3.core.Single measurements = repository.getMeasurements(type);
        ListFunction listFunction = new ListFunction(2);
        measurements.getClass();
        Jh.h flattened = new Jh.h<>(measurements, listFunction);
        ScopeFunction scopeFunction = new ScopeFunction(scope, 2);
        Ih.m_2 scoped = new Ih.m_2<>(flattened, scopeFunction);
        IterableFunction iterableFunction = new IterableFunction(1);
        int bufferSize = xh.f_2.m;
        Ah.b_2.G(bufferSize, "bufferSize");
        Ih.j_2 expanded = new Ih.j_2<>(scoped, iterableFunction, bufferSize);
        EntryPredicate predicate = new EntryPredicate(1);
        Ih.f_2 filtered = new Ih.f_2<>(expanded, predicate);
        KeyFunction keyFunction = new KeyFunction(1);
        Ih.e_2 distinct = new Ih.e_2<>(filtered, keyFunction);
        MeasurementFunction measurementFunction = new MeasurementFunction(0, repository, type);
        xh.m_2 mapped = new Ih.m_2<>(distinct, measurementFunction);
        // Entries are compared by ComparingKeyFunction first. MeasurementKeyFunction breaks ties,
        // and SortKeyFunction breaks the remaining ties. Changing the order changes the
        // tie-breaking.
        Comparator comparator = Comparator.comparing(new ComparingKeyFunction(2)).thenComparing(new MeasurementKeyFunction(0)).thenComparing(new SortKeyFunction(1));
        Objects.requireNonNull(comparator, "comparator is null");
        xh.m_2 collected = mapped.d().j();
        Ah.a_2.i_2 sorter = new Ah.a_2.i_2<>(comparator);
        Ih.m_2 sorted = new Ih.m_2<>(collected, sorter);
        io.reactivex.rxjava3.core.Single result = new Ih.g_2<>(sorted).d().f(io.reactivex.rxjava3.schedulers.Schedulers.computation());
        // The consumer gets the arguments of this call, not the current LiveData values. Each
        // result is built with the scope, type and unit it was loaded for.
        ChartDataConsumer consumer = new ChartDataConsumer(this, scope, type, measurement);
        LoadErrorConsumer loadErrorConsumer = new LoadErrorConsumer(this, 0);
        Dh.e_2 observer = new Dh.e_2<>(consumer, loadErrorConsumer);
        result.a(observer);
        io.reactivex.rxjava3.disposables.c_2[] subscriptions = {goalObserver, observer};
        this.disposables.d(subscriptions);
    }
}
