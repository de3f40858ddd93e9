package app.measurement2;

import analytics.events2.AnalyticsTracker;

import androidx.lifecycle.MutableLiveData;

import app.measurement.MeasurementRepository;
import app.ui2.BaseViewModel;
import app.util.event.Event;

import co.torravel.mivemex.enums.MeasurementType;

import prefs.UnitOfMeasurementManagerImpl;

import records.RecordLoader;

/**
 * Backs the measurements list (MeasurementsFragment): a type's logs page through recordLoader, and
 * loading tells whether a measurement of the type may be added from the list (the patient's weight
 * registration, checked again on each permissions broadcast); the menu's add goes out through
 * dataEvents.
 */
public final class WaterLogViewModel extends BaseViewModel {
    public final MeasurementRepository repository;
    public final AnalyticsTracker analyticsTracker;
    public final RecordLoader recordLoader;
    public final MutableLiveData<Event<MeasurementType>> dataEvents = new MutableLiveData<>();
    /** False until the check says the type may be added. */
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Event<Throwable>> errors = new MutableLiveData<>();

    public WaterLogViewModel(MeasurementRepository repository, UnitOfMeasurementManagerImpl units, AnalyticsTracker analyticsTracker) {
        this.repository = repository;
        this.analyticsTracker = analyticsTracker;
        this.recordLoader = new RecordLoader(repository, units);
    }

    /** Checks whether the type may be added; a failed check is published and ends the loading. */
    public final void loadRecords(MeasurementType type) {
        getDisposables().add(repository.checkWeightEnabled(type).subscribe(loading::postValue, e -> {
            errors.postValue(new Event<>(e));
            setLoading(false);
        }));
    }
}
