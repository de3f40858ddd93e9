/*
 * Contract for a per-user log that records timestamped entries and can be cleared.
 */
package app.log;

public interface UserLog {
  void clear();

  String getUserId();

  void log(long time, String data);
}
