package watersync;

import java.time.LocalDate;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;

/**
 * The day's list of the water intake screen: the selected day, the factory of the list's source
 * ({@link #changeListener}, run for the selected day) and the {@link #handler} that tells the list
 * to reload when the logs change.
 */
public final class WaterIntakeChangeNotifier {
    public final Handler handler = new Handler();
    public LocalDate selectedDate;
    public Function0<Object> changeListener;

    /** Runs the reload callbacks that the day's list registers. */
    public static final class Handler {
        public final List<Runnable> callbacks = new CopyOnWriteArrayList<>();

        public final void dispatch() {
            for (Runnable callback : callbacks) {
                callback.run();
            }
        }
    }
}
