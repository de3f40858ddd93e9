/*
 * Static helper whose one method reads the COROUTINE_SUSPENDED singleton and returns nothing.
 */
package app.coroutine;

import transition.ViewUtils;

public final class SuspendHelper extends ViewUtils {
    public static void checkSuspended() {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
