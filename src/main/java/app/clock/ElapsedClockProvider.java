/*
 * Provider whose one shared instance, reached through Holder, returns a new elapsed-realtime clock
 * on every get call.
 */
package app.clock;

import app.di.scoped.Provider;

public final class ElapsedClockProvider implements Provider {

  public static final class Holder {

    public static final ElapsedClockProvider instance =
        new ElapsedClockProvider();
  }

  @Override public final Object get() {
    return new ElapsedRealtimeClock();
  }
}
