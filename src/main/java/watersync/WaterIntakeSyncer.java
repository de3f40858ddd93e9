package watersync;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The water intake screen's syncer: it tells its listeners when the logs it keeps change (the
 * screen's view model adds one that refreshes the day's list).
 */
public final class WaterIntakeSyncer {

    public interface OnDataChangedListener {
        void onDataChanged();
    }

    public final List<OnDataChangedListener> listeners = new CopyOnWriteArrayList<>();
}
