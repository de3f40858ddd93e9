/*
 * Holds the active user log. It starts with a shared no-op log and switches to a file-backed log
 * when a user id is given.
 */
package app.log;

import storage.FileStore;

import java.io.File;

public final class UserLogManager {
  public final FileStore fileStore;
  public UserLog userLog;

  public UserLogManager(FileStore fileStore) {
    this.fileStore = fileStore;
    this.userLog = noOpLog;
  }

  /**
   * A null user id leaves the no-op log in place; otherwise the log file is resolved in the store
   * under that user id with the name userlog.
   */
  public UserLogManager(FileStore fileStore, String userId) {
    this(fileStore);
    UserLog noOpLog = UserLogManager.noOpLog;
    noOpLog.clear();
    this.userLog = noOpLog;
    if (userId != null) {
      File logFile = fileStore.getBasePath(userId, "userlog");
      this.userLog = new FileUserLog(logFile);
    }
  }

  public static final NoOpUserLog noOpLog = new NoOpUserLog();

  public static final class NoOpUserLog implements UserLog {
    @Override public void clear(){}

    @Override public String getUserId() {
      return null;
    }

    @Override public void log(long time, String data) {}
  }
}
