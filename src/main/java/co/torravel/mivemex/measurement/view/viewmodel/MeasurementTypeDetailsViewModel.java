/*
 * Backs the detail chart for one measurement type. Input LiveData (scope, type, unit, summary,
 * zoom, selected measurement) feed MediatorLiveData outputs wired in the constructor, so an input
 * change recomputes chart state, visible range, scroll offset and bounds. loadChart starts two
 * asynchronous loads: a summary for the type, and a scope-grouped, sorted measurement list for the
 * chart consumer. Both observers are passed to disposables. Static helpers turn dates into chart x
 * positions and place a measurement at the start of a window sized per scope.
 */
package co.torravel.mivemex.measurement.view.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import callbacks.StateObserver;
import callbacks.UnitChangeObserver;

import chartdata.ChartData;

import charts.ChartState;

import checks.Checks;

import co.torravel.mivemex.base.BaseViewModel;
import co.torravel.mivemex.enums.MeasurementType;
import co.torravel.mivemex.enums.TemporalScope;
import co.torravel.mivemex.enums.UnitOfMeasurement;

import collectors.ValueCollector;

import com.github.mikephil.charting.data.Entry;

import consumers.ErrorConsumer;
import consumers.FailureConsumer;
import consumers.LiveDataConsumer;

import dates.DateUtils;

import deferred.CallableSource;
import deferred.FallbackSource;
import deferred.MappedSource;
import deferred.ScheduledSource;
import deferred.SourceObserver;

import measurement.Measurement;

import app.util.event.Event;

import flattening.FlattenedStream;

import functional.FunctionHelpers;

import functions.MappingFunction;
import functions.SourceFunction;
import functions.ValueFunction;

import groups.GroupTransform;

import io.reactivex.rxjava3.disposables.Disposable;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.Objects;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import loaders.SummaryLoader;

import mappers.EntryValueMapper;

import measurements.KeySelector;
import measurements.MeasurementMapper;
import app.measurement.MeasurementDataSource;
import app.measurement.MeasurementRepository;
import measurements.ValueMapper;

import measurementview.ChartEntriesConsumer;
import measurementview.DetailsSourceObserver;
import measurementview.ExpandedCallback;
import measurementview.MaxEntryComparator;
import measurementview.MinEntryComparator;
import measurementview.OffsetMapper;
import measurementview.RangeMapper;
import measurementview.RangeSelectionObserver;
import measurementview.RangeValueMapper;
import measurementview.SummaryConsumer;
import measurementview.SummaryErrorConsumer;
import measurementview.SummaryObserver;
import measurementview.UnitObserver;

import mediators.OffsetObserver;
import mediators.ZoomObserver;

import observers.TypeObserver;

import preferences.UserPreferences;
import preferences.UserPreferencesImpl;

import reactive.BufferedStream;
import reactive.DeferredSource;
import reactive.StreamSource;
import reactive.ValueSource;

import relays.Relay;

import schedulers.SchedulerHolder;

import scheduling.TaskScheduler;

import streams.CollectedStream;
import streams.GroupedStream;
import streams.IterableStream;
import streams.MappedStream;
import streams.TransformedStream;

import subscribers.CallbackObserver;

import subscriptions.Subscription;

import measurement.MeasurementSummary;

import summarysource.SummaryCallable;
import summarysource.SummaryDataSource;
import summarysource.SummaryDataSourceImpl;

import threading.SchedulerProvider;

import transforms.EntryMapper;

import util.Pair;

public class MeasurementTypeDetailsViewModel extends BaseViewModel {

  /**
   * Per-scope constants shared by every instance. The static block fills all four only for WEEKLY,
   * MONTHLY and ANNUALLY, so get on any other scope returns null.
   */
  public static final HashMap<TemporalScope, Integer> scopeSizes = new HashMap<>();
  public static final HashMap<TemporalScope, Integer> visibleCounts = new HashMap<>();
  public static final HashMap<TemporalScope, Integer> scopeSteps = new HashMap<>();
  public static final HashMap<TemporalScope, Integer> scopeMargins = new HashMap<>();
  public final MutableLiveData<Float> chartMin;
  public final MutableLiveData<Float> chartMax;
  public final MutableLiveData<MeasurementType> measurementType;
  public final MutableLiveData<MeasurementSummary> summary;
  /**
   * Declared as the interface, but the constructor only accepts MeasurementRepository, so the
   * casts in observeLoading and loadChart hold. dataSource is cast to SummaryDataSourceImpl in
   * loadChart on the same basis.
   */
  public final MeasurementDataSource measurementRepository;
  public final UserPreferences preferences;
  public final SummaryDataSource dataSource;
  public final SchedulerProvider scheduler;
  public final MutableLiveData<Event<Throwable>> error;
  public final MutableLiveData<ChartData> chartData;
  public final MediatorLiveData<Pair<Float, Float>> visibleRange;
  public final MediatorLiveData<Pair<Float, Float>> chartBounds;
  public final MediatorLiveData<Float> scrollOffset;
  public final MediatorLiveData<ChartState> chartState;
  public final MediatorLiveData<Pair<Float, Boolean>> rangeSelection;
  public final ObservableBoolean expanded;
  public final MutableLiveData<TemporalScope> scope;
  public final MutableLiveData<Float> chartZoom;
  public final MutableLiveData<UnitOfMeasurement> unit;
  public final MutableLiveData<Float> chartAverage;
  public Subscription subscription;
  public final Relay<ChartData> entriesRelay;
  /**
   * Starts false and is fed by the LiveDataConsumer that observeLoading attaches to a repository
   * refresh.
   */
  public final MutableLiveData<Boolean> loading2;
  public final MutableLiveData<Event<MeasurementType>> typeAdded;
  public final MutableLiveData<Event<MeasurementType>> typeRemoved;
  public final MutableLiveData<Boolean> chartVisible;
  public final MutableLiveData<Measurement> selectedMeasurement;

  static {
    scopeSizes.put(TemporalScope.WEEKLY, 7);
    scopeSizes.put(TemporalScope.MONTHLY, 31);
    scopeSizes.put(TemporalScope.ANNUALLY, 12);
    // visibleCounts sets the window width used by toChartPoint, in the x units toChartX produces:
    // days for weekly and monthly charts, months for annual ones.
    visibleCounts.put(TemporalScope.WEEKLY, 7);
    visibleCounts.put(TemporalScope.MONTHLY, 31);
    visibleCounts.put(TemporalScope.ANNUALLY, 12);
    scopeSteps.put(TemporalScope.WEEKLY, 2);
    scopeSteps.put(TemporalScope.MONTHLY, 7);
    scopeSteps.put(TemporalScope.ANNUALLY, 1);
    scopeMargins.put(TemporalScope.WEEKLY, 2);
    scopeMargins.put(TemporalScope.MONTHLY, 7);
    scopeMargins.put(TemporalScope.ANNUALLY, 2);
  }

  public MeasurementTypeDetailsViewModel(
      MeasurementRepository measurementRepository,
      UserPreferencesImpl preferences,
      SummaryDataSourceImpl dataSource,
      SchedulerProvider scheduler) {
    this.chartState = new MediatorLiveData();
    this.rangeSelection = new MediatorLiveData();
    this.visibleRange = new MediatorLiveData();
    this.scrollOffset = new MediatorLiveData();
    this.chartBounds = new MediatorLiveData();
    this.chartMin = new MutableLiveData();
    this.chartMax = new MutableLiveData();
    this.chartAverage = new MutableLiveData();
    this.scope = new MutableLiveData();
    this.measurementType = new MutableLiveData();
    this.unit = new MutableLiveData();
    this.error = new MutableLiveData();
    this.chartData = new MutableLiveData();
    this.chartZoom = new MutableLiveData();
    this.summary = new MutableLiveData();
    this.expanded = new ObservableBoolean(true);
    this.entriesRelay = new Relay<>();
    this.loading2 = new MutableLiveData(Boolean.FALSE);
    this.typeAdded = new MutableLiveData();
    this.typeRemoved = new MutableLiveData();
    this.chartVisible = new MutableLiveData(false);
    this.selectedMeasurement = new MutableLiveData();
    this.measurementRepository = measurementRepository;
    this.preferences = preferences;
    this.dataSource = dataSource;
    this.scheduler = scheduler;
    // chartState is recomputed through these observers whenever the scope, measurement type or
    // unit changes.
    this.chartState.addSource(this.scope, new DetailsSourceObserver(this, 0));
    this.chartState.addSource(this.measurementType, new TypeObserver(this, 1));
    this.chartState.addSource(this.unit, new UnitObserver(this, 0));
    // visibleRange also listens to chartState, so a scope, type or unit change reaches it in two
    // steps: first chartState, then visibleRange.
    this.visibleRange.addSource(this.rangeSelection, new RangeSelectionObserver(this, 0));
    this.visibleRange.addSource(this.chartState, new StateObserver(this, 1));
    // Initialize selection range.
    this.rangeSelection.k(new Pair<>(null, false));
    // The seed pair, with a null first element, is set before summary and unit are attached as
    // sources.
    this.rangeSelection.addSource(this.summary, new SummaryObserver(this, 0));
    this.rangeSelection.addSource(this.unit, new UnitChangeObserver(this, 2));
    // scrollOffset follows a mapped view of rangeSelection rather than rangeSelection itself, plus
    // chartZoom.
    this.scrollOffset.addSource(Transformations.b(this.rangeSelection, new RangeMapper(0)),
        new OffsetObserver(this, 1));
    this.scrollOffset.addSource(this.chartZoom, new ZoomObserver(this, 1));
    this.expanded.c(new ExpandedCallback(this));
    this.chartBounds.addSource(this.selectedMeasurement, new DetailsSourceObserver(this, 1));
    this.chartBounds.addSource(this.chartState, new androidx.lifecycle.o_2(this, 1));
  }

  /**
   * Logs the throwable first, then passes it to error wrapped in a new Event.
   */
  public static void reportError(MeasurementTypeDetailsViewModel model, Throwable x) {
    BaseViewModel.logUnexpectedError(x);
    model.error.i(new Event<>(x));
  }

  /**
   * Returns the measurement's x together with x minus half the scope's visible count. For example,
   * weekly x 100 gives (100, 97) and monthly x 100 gives (100, 85).
   */
  public static Pair<Float, Float> toChartPoint(Measurement measurement, ChartState state) {
    var scope = state.temporalScope;
    var x = MeasurementTypeDetailsViewModel.toChartX(DateUtils.toLocalDate(measurement.date), scope);
    // Both operands are integers, so odd counts round down before the float subtraction: 7/2 is 3
    // and 31/2 is 15.
    return new Pair<>(x, x - visibleCounts.get(scope) / 2);
  }

  // Yearly charts count months since the epoch, the others count days.
  public static float toChartX(LocalDate date, TemporalScope temporalScope) {
    if (temporalScope == TemporalScope.ANNUALLY) {
      // Moving to the first of the month gives every day in a month the same x. It also makes
      // months before the epoch count -1, -2 instead of truncating to 0. For example, epoch day 40
      // lies in the month after the epoch and yields 1.
      var first = date.with(TemporalAdjusters.firstDayOfMonth());
      return ChronoUnit.MONTHS.between(LocalDate.ofEpochDay(0L), first);
    } else {
      return date.toEpochDay();
    }
  }

  /**
   * Subscribes to a refresh of the type, with a LiveDataConsumer on loading2 and an ErrorConsumer.
   * The observer is returned rather than passed to disposables, so the caller decides when it is
   * disposed.
   */
  public final Disposable observeLoading(MeasurementType type) {
    var observer = new CallbackObserver<>(new LiveDataConsumer(loading2, 1), new ErrorConsumer(this, 1));
    ((MeasurementRepository) measurementRepository).refresh(type).subscribeWith(observer);
    return observer;
  }

  /**
   * Finds the smallest and largest entries and maps each through its chain. An empty list gives a
   * pair of two nulls because both Optionals are empty.
   */
  public final Pair<Float, Float> computeRange(List<Entry> entries) {
    var min = (Float) entries.stream().min(new MinEntryComparator(0))
        .map(new EntryValueMapper(1))
        .map(new ValueFunction(this, 1))
        .map(new ValueMapper(2))
        .orElse(null);
    // This chain ends in OffsetMapper built from min, so the upper value depends on the lower one
    // and min must be computed first.
    var max = (Float) entries.stream().max(new MaxEntryComparator())
        .map(new EntryMapper(3))
        .map(new RangeValueMapper(this, 0))
        .map(new OffsetMapper(min))
        .orElse(null);
    return new Pair<>(min, max);
  }

  /**
   * Runs two independent loads and gathers both observers in loads, summary first, so they reach
   * disposables together at the end.
   */
  public final void loadChart(TemporalScope scope, MeasurementType type, UnitOfMeasurement unit) {
    Disposable[] loads = new Disposable[2];
    SummaryDataSourceImpl source = (SummaryDataSourceImpl) this.dataSource;
    CallableSource storedSummary = new CallableSource<>(new SummaryLoader(2, source, type));
    DeferredSource fetchedSummary = new CallableSource<>(new SummaryCallable(0, source, type));
    TaskScheduler ioScheduler = SchedulerHolder.io;
    ScheduledSource fetchedOnIo = fetchedSummary.runOn(ioScheduler);
    // Combines the stored-summary loader with the fetch scheduled on IO. The mapped result also
    // runs on IO and lands in summary, with failures going to SummaryErrorConsumer.
    FallbackSource summaryOrFetched = new FallbackSource<>(storedSummary, fetchedOnIo);
    DeferredSource summarySource =
        new MappedSource<>(summaryOrFetched, new MappingFunction(source, 1)).runOn(ioScheduler);
    SourceObserver summaryObserver =
        new SourceObserver<>(new SummaryConsumer(this.summary, 0), new SummaryErrorConsumer(this, 0));
    summarySource.subscribeWith(summaryObserver);
    loads[0] = summaryObserver;
    MeasurementRepository repository = (MeasurementRepository) this.measurementRepository;
    ValueSource measurementSource = repository.getMeasurements(type);
    FlattenedStream flattened = new FlattenedStream<>(measurementSource, new SourceFunction(2));
    // Each measurement is mapped with the requested scope, then grouped by KeySelector,
    // transformed, collected and mapped back through MeasurementMapper for this repository and
    // type.
    MappedStream scoped = new MappedStream<>(flattened, new MappingFunction(scope, 3));
    KeySelector keySelector = new KeySelector(0);
    FunctionHelpers.IdentityFunction identity = FunctionHelpers.identity;
    int bufferSize = BufferedStream.defaultBufferSize;
    // The buffer size and comparator are checked before the chart streams are built. A bad value
    // fails inside loadChart, after the summary load has already subscribed.
    Checks.requirePositive(bufferSize, "bufferSize");
    GroupedStream grouped = new GroupedStream<>(scoped, keySelector, bufferSize);
    TransformedStream transformed = new TransformedStream<>(grouped, new GroupTransform(4));
    CollectedStream collected = new CollectedStream<>(transformed, new ValueCollector());
    StreamSource mapped = new MappedStream<>(collected, new MeasurementMapper(0, repository, type));
    Comparator comparator = MeasurementRepository.measurementComparator();
    Objects.requireNonNull(comparator, "comparator is null");
    StreamSource listed = mapped.collectList().asStream();
    FunctionHelpers.ListSorter sorter = new FunctionHelpers.ListSorter<>(comparator);
    MappedStream sorted = new MappedStream<>(listed, sorter);
    // The sorted list is spread out and gathered again, then delivered on the computation
    // scheduler. ChartEntriesConsumer receives this call's scope, type and unit, and failures go
    // to FailureConsumer.
    ValueSource sortedMeasurements = new IterableStream<>(sorted, identity).collectList()
        .observeOnScheduler(SchedulerHolder.computation);
    CallbackObserver chartObserver = new CallbackObserver<>(
        new ChartEntriesConsumer(this, scope, type, unit), new FailureConsumer(this, 1));
    sortedMeasurements.subscribeWith(chartObserver);
    loads[1] = chartObserver;
    disposables.e(loads);
  }
}
