/*
 * Holds LiveData state for the measurement types screen. It registers one TypeChangeListener,
 * built on the type store, with the type events at construction. It removes that same instance
 * when the view model is cleared, so the listener is attached only while the view model lives.
 */
package co.torravel.mivemex.measurement.view.viewmodel;

import androidx.lifecycle.MutableLiveData;

import co.torravel.mivemex.base.BaseViewModel;
import co.torravel.mivemex.enums.MeasurementType;

import measurement.Measurement;
import entities.MeasurementWithType;

import app.util.event.Event;

import measurementtypes.MeasurementTypeEvents;
import measurementtypes.MeasurementTypeStore;

import measurementview.TypeChangeListener;

import threading.SchedulerProvider;

public class MeasurementTypesViewModel extends BaseViewModel {

  public final MutableLiveData<Event<TypedMeasurement>> measurementTypes;
  public final MutableLiveData<Event<Throwable>> error;
  public final SchedulerProvider scheduler;
  public final MeasurementTypeEvents measurementTypeEvents;
  public final MeasurementTypeStore measurementTypeStore;
  public final MutableLiveData<Boolean> loading3;
  public final MutableLiveData<Boolean> updating;
  public final MutableLiveData<Event<Boolean>> result;
  private final TypeChangeListener listener;

  public MeasurementTypesViewModel(
      MeasurementTypeEvents measurementTypeEvents,
      MeasurementTypeStore measurementTypeStore,
      SchedulerProvider scheduler) {
    this.scheduler = scheduler;
    this.measurementTypes = new MutableLiveData<>();
    this.error = new MutableLiveData();
    // loading3 starts true and updating starts false, before any work has reported.
    this.loading3 = new MutableLiveData(true);
    this.updating = new MutableLiveData(false);
    this.measurementTypeEvents = measurementTypeEvents;
    this.measurementTypeStore = measurementTypeStore;
    this.result = new MutableLiveData();
    // Kept in a field because onCleared must remove the exact instance that was added.
    this.listener = new TypeChangeListener(measurementTypeStore);
    measurementTypeEvents.listeners.add(listener);
  }

  @Override
  protected void onCleared() {
    measurementTypeEvents.listeners.remove(listener);
    super.onCleared();
  }

  /**
   * Holds the type and measurement references taken from one MeasurementWithType; a null pair
   * throws NullPointerException in the constructor.
   */
  public static final class TypedMeasurement {

    public final MeasurementType type;
    public final Measurement measurement;

    public TypedMeasurement(MeasurementWithType pair) {
      this.type = pair.type;
      this.measurement = pair.measurement;
    }
  }
}
