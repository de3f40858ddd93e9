/*
 * Loads the water intake data for the screen and tracks the selected date. The constructor stores
 * its collaborators, registers a callback built from intakeListener on the event source and builds
 * dataStream from the loaded page configuration. It then calls loadWaterIntake, so every field
 * must already be assigned. loadWaterIntake queries the repository's dao for the latest log date
 * and for the totals, passes each through its mappers, zips the pair with IntakeCombiner and hands
 * the result to a WaterIntakeObserver bound to this view model. setSelectedDate runs the same load
 * again for dates in range.
 */
package co.torravel.mivemex.waterintake.view;

import androidx.lifecycle.j0_2;
import androidx.lifecycle.l0_2;

import co.torravel.mivemex.base.BaseViewModel;
import co.torravel.mivemex.enums.UnitOfMeasurement;
import co.torravel.mivemex.enums.WaterIntake;

import configmappers.ConfigurationMapper;

import configuration.PageConfigurationImpl;

import datemappers.DateMapper;
import datemappers.IntakeCombiner;

import dates.DateProvider;

import es.c0_2;
import es.u_2;

import hs.k_2;
import hs.n_2;
import hs.p_2;

import intakeentries.WaterIntakeEntry;

import intakeevents.IntakeEventSource;
import intakeevents.IntakeListener;

import intakelisteners.IntakeListenerCallback;

import intakelog.WaterIntakeLogRepository;
import intakelog.WaterIntakeLogRepositoryImpl;

import intakemappers.IntakeMapper;

import intakeobservers.WaterIntakeObserver;

import intakeusecases.WaterIntakeLogStore;
import intakeusecases.WaterIntakeScheduler;

import io.reactivex.rxjava3.disposables.Disposable;

import java.time.LocalDate;
import java.time.LocalDateTime;

import js.c_2;

import livedata.Event;

import logmappers.WaterIntakeLogMapper;

import logqueries.WaterIntakeLogQuery;

import navigation.NavigationEvent;

import results.ResultHandler;

import settings.SettingsStore;
import settings.SettingsStoreImpl;

import totalmappers.TotalMapper;

import totalqueries.WaterIntakeTotalQuery;

import units.UnitConverter;
import units.UnitConverterImpl;

import util.DateUtils;

import io.reactivex.rxjava3.core.Single;

public class WaterIntakeViewModel extends BaseViewModel {

  public static final String[] COLUMNS = {"timestamp", "water_intake"};

  public final WaterIntakeLogRepository repository;
  public final IntakeEventSource eventSource;

  /** Currently selected date */
  public final l0_2<LocalDate> selectedDate = new l0_2<>(LocalDate.now());

  public final j0_2<NavigationEvent> navigationEvents = new j0_2<>();
  public final l0_2<UnitOfMeasurement> selectedUnit = new l0_2<>();
  public final l0_2<WaterIntakeEntry> currentEntry = new l0_2<>();
  public final l0_2<WaterIntake> selectedIntake = new l0_2<>();
  public final l0_2<Event<LocalDateTime>> lastTimestamp = new l0_2<>();
  public final l0_2<Boolean> loading = new l0_2<>(Boolean.FALSE);
  public final l0_2<Event<Long>> intakeAmount = new l0_2<>();
  public final l0_2<Event<Throwable>> errorEvent = new l0_2<>();
  public final hs.a_2 dataStream;

  public final SettingsStore settingsStore;
  public final IntakeListener intakeListener;
  public final WaterIntakeScheduler scheduler;
  public final WaterIntakeLogStore logStore;
  public final UnitConverter unitConverter;
  public final DateProvider dateProvider;
  public final ResultHandler resultHandler;

  public WaterIntakeViewModel(
      WaterIntakeLogRepositoryImpl repository,
      SettingsStoreImpl settingsStore,
      PageConfigurationImpl pageConfiguration,
      UnitConverterImpl unitConverter,
      IntakeEventSource eventSource,
      IntakeListener intakeListener,
      WaterIntakeLogStore logStore,
      WaterIntakeScheduler scheduler,
      DateProvider dateProvider,
      ResultHandler resultHandler) {

    this.repository = repository;
    this.settingsStore = settingsStore;
    this.eventSource = eventSource;
    this.intakeListener = intakeListener;
    this.logStore = logStore;
    this.unitConverter = unitConverter;
    this.scheduler = scheduler;
    this.dateProvider = dateProvider;
    this.resultHandler = resultHandler;

    // This runs once per instance, so each new view model adds its own callback to the event
    // source's listener list.
    IntakeListenerCallback listenerCallback = new IntakeListenerCallback(this.intakeListener);
    eventSource.listeners.add(listenerCallback);

    // pageConfiguration is not kept as a field, so dataStream, built from its load() result and
    // ConfigurationMapper(3), is the view model's only hold on it.
    dataStream = new hs.a_2<>(
        new n_2<>(pageConfiguration.load(), new ConfigurationMapper(3)));

    // The first load starts inside the constructor, before any caller can pick a date.
    loadWaterIntake();
  }

  public final void loadWaterIntake() {
    // The cast succeeds because the constructor accepts only WaterIntakeLogRepositoryImpl; its dao
    // feeds both queries below.
    WaterIntakeLogRepositoryImpl logRepository = (WaterIntakeLogRepositoryImpl) repository;
    c_2 workScheduler = ss.a_2.c;
    js.a_2 resultScheduler = ss.a_2.b;

    // Latest log, falling back to today when there is none
    vr.h_2 latestLog = new es.n_2<>(new WaterIntakeLogQuery(logRepository.dao, 6));
    u_2 observedLog = latestLog.m(workScheduler).k(resultScheduler);
    c0_2 logDate = new es.s_2<>(observedLog, new WaterIntakeLogMapper(4)).h(LocalDate.now());
    // dailyLog, the first zip input, is the resolved log date mapped by DateMapper(1); the
    // fallback date is taken when loadWaterIntake runs, not when the result arrives.
    n_2 dailyLog = new n_2<>(logDate, new DateMapper(1));

    // The totals branch reads the same dao and passes through TotalMapper(4),
    // WaterIntakeLogMapper(5) and, inside the zip, IntakeMapper(7) before it becomes the second
    // input.
    p_2 totals = new k_2<>(new WaterIntakeTotalQuery(logRepository.dao, 7))
        .l(workScheduler)
        .i(resultScheduler);
    n_2 mappedTotals = new n_2<>(totals, new TotalMapper(4));
    p_2 observedTotals = new n_2<>(mappedTotals, new WaterIntakeLogMapper(5)).i(resultScheduler);

    // Both sources are combined before being published to the view
    Disposable disposable = Single.zip(
        dailyLog,
        new n_2<>(observedTotals, new IntakeMapper(7)),
        new IntakeCombiner(1))
        .observeOn(resultScheduler)
        .subscribeWith(new WaterIntakeObserver(this, 3));
    // Single.zip emits only after both inputs succeed and fails as soon as either fails, so the
    // observer gets one combined value or one error per load; each call, including each accepted
    // date change, hands another subscription to disposables.
    disposables.c(disposable);
  }

  public final void setSelectedDate(LocalDate date) {
    // A date that DateUtils.isOutOfRange flags is dropped without any error: selectedDate keeps
    // its old value and nothing is reloaded.
    if (!DateUtils.isOutOfRange(date)) {
      selectedDate.i(date);
      loadWaterIntake();
    }
  }
}
