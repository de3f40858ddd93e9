/*
 * Provider whose one shared instance returns a fresh wall clock on every get call.
 */
package app.clock;

import app.di.scoped.Provider;

public final class WallClockProvider implements Provider {

  public static final class Holder {

    public static final WallClockProvider instance = new WallClockProvider();
  }

  @Override public final Object get() {
    return new WallClock();
  }
}
