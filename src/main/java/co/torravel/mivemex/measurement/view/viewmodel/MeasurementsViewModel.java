/*
 * Holds the state for the measurements screen: a busy flag, a selected-type event and an error
 * event. refreshMeasurements subscribes to a repository refresh for a type, with BusyConsumer
 * bound to busy and RefreshErrorConsumer for failures. The observer is then passed to disposables.
 */
package co.torravel.mivemex.measurement.view.viewmodel;

import androidx.lifecycle.MutableLiveData;

import co.torravel.mivemex.base.BaseViewModel;
import co.torravel.mivemex.enums.MeasurementType;

import app.util.event.Event;

import measurementactions.BusyConsumer;
import measurementactions.RefreshErrorConsumer;

import app.measurement.MeasurementDataSource;
import app.measurement.MeasurementRepository;

import measurementtypes.MeasurementTypeSource;

import reactive.ValueSource;

import subscribers.CallbackObserver;

import threading.SchedulerProvider;

public class MeasurementsViewModel extends BaseViewModel {

  public final MutableLiveData<Boolean> busy;
  public final MutableLiveData<Event<MeasurementType>> selectedType;
  public final MutableLiveData<Event<Throwable>> error;
  public final SchedulerProvider scheduler;
  public final MeasurementTypeSource typeSource;
  public final MeasurementDataSource measurementSource;

  public MeasurementsViewModel(
      MeasurementRepository measurementSource,
      MeasurementTypeSource typeSource,
      SchedulerProvider scheduler) {
    // busy starts false, before any refresh has been requested.
    this.busy = new MutableLiveData(false);
    this.selectedType = new MutableLiveData();
    this.error = new MutableLiveData();
    this.measurementSource = measurementSource;
    this.typeSource = typeSource;
    this.scheduler = scheduler;
  }

  public final void refreshMeasurements(MeasurementType type) {
    // The cast holds because the constructor only accepts a MeasurementRepository for this field.
    ValueSource source = ((MeasurementRepository) this.measurementSource).refresh(type);
    var disposable = new CallbackObserver<>(new BusyConsumer(this.busy, 2),
        new RefreshErrorConsumer(this, 2));
    source.subscribeWith(disposable);
    disposables.c(disposable);
  }
}
