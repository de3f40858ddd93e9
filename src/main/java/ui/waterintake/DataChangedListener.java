/*
 * Connects the syncer's data-changed callback to the change notifier: each callback calls dispatch
 * on the notifier's handler. WaterIntakeViewModel registers one of these with the syncer when it
 * is constructed.
 */
package ui.waterintake;

import watersync.WaterIntakeChangeNotifier;
import watersync.WaterIntakeSyncer;

public final class DataChangedListener implements WaterIntakeSyncer.OnDataChangedListener {
    public final WaterIntakeChangeNotifier changeNotifier;

    public DataChangedListener(WaterIntakeChangeNotifier waterIntakeChangeNotifier) {
        this.changeNotifier = waterIntakeChangeNotifier;
    }

    @Override
    public final void onDataChanged() {
        this.changeNotifier.handler.dispatch();
    }
}
