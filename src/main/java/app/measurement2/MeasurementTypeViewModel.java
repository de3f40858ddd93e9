/*
 * Checks whether any measurements of a type exist and keeps the answer in hasMeasurements, which
 * starts false. ResultConsumer kind 0 logs any failure and hands it to error wrapped in an Event.
 */
package app.measurement2;

import analytics.events2.AnalyticsTracker;

import androidx.lifecycle.MutableLiveData;

import app.ui2.BaseViewModel;

import co.torravel.mivemex.enums.MeasurementType;

import app.measurement.MeasurementRepository;

import app.util.event.Event;

import java.util.Objects;

import mappers.PostConsumer;

import sync.MeasurementSyncService;

public final class MeasurementTypeViewModel extends BaseViewModel {
    public final MeasurementRepository measurementRepository;
    public final MeasurementSyncService syncService;
    public final AnalyticsTracker tracker;
    public final MutableLiveData<Boolean> hasMeasurements;
    public final MutableLiveData<Event<MeasurementType>> openEvent;
    public final MutableLiveData<Event<Throwable>> error;

    public MeasurementTypeViewModel(MeasurementRepository measurementRepository, MeasurementSyncService syncService, AnalyticsTracker tracker) {
        this.measurementRepository = measurementRepository;
        this.syncService = syncService;
        this.tracker = tracker;
        hasMeasurements = new MutableLiveData<>(Boolean.FALSE);
        openEvent = new MutableLiveData<>();
        error = new MutableLiveData<>();
    }

    /**
     * The success value goes to PostConsumer with hasMeasurements, and a failure to ResultConsumer
     * kind 0.
     */
    public final void checkMeasurements(MeasurementType type) {
        io.reactivex.rxjava3.core.Single result = ((MeasurementRepository) measurementRepository).hasMeasurements(type);
        MutableLiveData<Boolean> hasMeasurements = this.hasMeasurements;
        // Fails at once if hasMeasurements is null rather than during the asynchronous result.
        Objects.requireNonNull(hasMeasurements);
        io.reactivex.rxjava3.disposables.Disposable disposable = result.subscribe(new PostConsumer(hasMeasurements, 2), new ResultConsumer(this, 0));
        this.disposables.c(disposable);
    }
}
