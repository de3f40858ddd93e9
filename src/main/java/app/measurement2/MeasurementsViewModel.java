/*
 * Holds the state of a measurements list screen and keeps it in step with stored data. The
 * constructor registers a DataChangedListener on the change notifier, so each reported change
 * reloads the refresher's source, and onCleared removes that same listener. loading starts true
 * and refreshing false. Selection pairs a type and a measurement taken from a MeasurementWithType.
 */
package app.measurement2;

import analytics.events2.AnalyticsTracker;

import androidx.lifecycle.MutableLiveData;

import app.ui2.BaseViewModel;

import co.torravel.mivemex.enums.MeasurementType;

import app.util.event.Event;

import measurement.Measurement;
import model.MeasurementWithType;

import sync.MeasurementChangeNotifier;
import sync.MeasurementRefresher;

public final class MeasurementsViewModel extends BaseViewModel {
    public final AnalyticsTracker tracker;
    public final MutableLiveData<Event<Selection>> selection;
    public final MutableLiveData<Event<Throwable>> error;
    public final MutableLiveData<Boolean> loading;
    public final MutableLiveData<Boolean> refreshing;
    public final MeasurementChangeNotifier changeNotifier;
    public final MeasurementRefresher refresher;
    public final MutableLiveData<Event<Boolean>> closeEvent;
    /**
     * Kept in a field so onCleared removes the very instance added; DataChangedListener does not
     * override equals, so a new instance would not match.
     */
    private final DataChangedListener listener;

    public MeasurementsViewModel(MeasurementChangeNotifier changeNotifier, MeasurementRefresher refresher, AnalyticsTracker tracker) {
        this.tracker = tracker;
        selection = new MutableLiveData<>();
        error = new MutableLiveData<>();
        loading = new MutableLiveData<>(Boolean.TRUE);
        refreshing = new MutableLiveData<>(Boolean.FALSE);
        this.changeNotifier = changeNotifier;
        this.refresher = refresher;
        closeEvent = new MutableLiveData<>();
        listener = new DataChangedListener(refresher);
        // From here the notifier holds the listener, and through it the refresher, until onCleared
        // runs.
        changeNotifier.listeners.add(listener);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Without this removal the notifier would keep reloading for a cleared view model.
        changeNotifier.listeners.remove(listener);
    }

    public static final class Selection {
        public final MeasurementType type;
        public final Measurement measurement;

        /**
         * Copies the item's type and measurement when the selection is made.
         */
        public Selection(MeasurementWithType item) {
            type = item.type;
            measurement = item.measurement;
        }
    }
}
