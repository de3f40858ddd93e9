/*
 * Common contract for a millisecond time source, letting callers swap clock implementations.
 */
package app.clock;

public interface Clock {
  long getTimeMillis();
}
