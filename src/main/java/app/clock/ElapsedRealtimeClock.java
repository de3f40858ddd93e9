/*
 * Clock reading milliseconds since boot, which keeps counting through sleep and ignores wall-time
 * changes.
 */
package app.clock;

import android.os.SystemClock;

public final class ElapsedRealtimeClock implements Clock {
  @Override public final long getTimeMillis() {
    return SystemClock.elapsedRealtime();
  }
}
