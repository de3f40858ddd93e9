/*
 * Clock reading the system wall time in epoch milliseconds, which jumps if the device time
 * changes.
 */
package app.clock;

public final class WallClock implements Clock {
  @Override public final long getTimeMillis() {
    return System.currentTimeMillis();
  }
}
