/*
 * Contract for running a Runnable now or after a given delay.
 */
package app.worker;

import androidx.annotation.NonNull;

public interface Scheduler {
    void execute(@NonNull Runnable runnable);

    void scheduleWithDelay(@NonNull Runnable runnable, long delay);
}
