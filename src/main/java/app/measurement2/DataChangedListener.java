/*
 * Reloads the refresher's source whenever the change notifier reports changed measurements;
 * MeasurementsViewModel adds it and removes it again when cleared.
 */
package app.measurement2;

import sync.MeasurementChangeNotifier;
import sync.MeasurementRefresher;

public final class DataChangedListener implements MeasurementChangeNotifier.Listener {
    public final MeasurementRefresher refresher;

    public DataChangedListener(MeasurementRefresher refresher) {
        this.refresher = refresher;
    }

    @Override
    public final void onDataChanged() {
        refresher.source.reload();
    }
}
