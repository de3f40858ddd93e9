package app.measurement2;

import analytics.events2.AnalyticsTracker;

import androidx.lifecycle.MutableLiveData;

import app.measurement.MeasurementRepository;
import app.measurement.MeasurementTypesRemoteMediator;
import app.ui2.BaseViewModel;
import app.util.event.Event;

import co.torravel.mivemex.enums.MeasurementType;

import measurement.Measurement;
import measurement.MeasurementSummary;

/**
 * Backs the measurement types' screen (MeasurementTypesFragment): the types' page comes from the
 * repository and the mediator that syncs it; a tapped type goes out through records, a pull to
 * refresh through saveResult.
 */
public final class WaterIntakeRecordsViewModel extends BaseViewModel {
    public final MeasurementRepository repository;
    public final MeasurementTypesRemoteMediator remoteMediator;
    public final AnalyticsTracker schedulers;
    public final MutableLiveData<Event<DataRecord>> records;
    public final MutableLiveData<Event<Boolean>> saveResult;
    public final MutableLiveData<Event<Throwable>> errors;
    /** Whether the pull-to-refresh spinner turns. */
    public final MutableLiveData<Boolean> isEmpty;

    public WaterIntakeRecordsViewModel(MeasurementRepository repository, MeasurementTypesRemoteMediator remoteMediator, AnalyticsTracker tracker) {
        this.repository = repository;
        this.remoteMediator = remoteMediator;
        this.schedulers = tracker;
        records = new MutableLiveData<>();
        saveResult = new MutableLiveData<>();
        errors = new MutableLiveData<>();
        isEmpty = new MutableLiveData<>(Boolean.FALSE);
    }

    /** A tapped type and its latest measurement, if any. */
    public static final class DataRecord {
        public final MeasurementType measurementType;
        public final Measurement measurement;

        public DataRecord(MeasurementSummary item) {
            measurementType = item.type;
            measurement = item.measurement;
        }
    }
}
