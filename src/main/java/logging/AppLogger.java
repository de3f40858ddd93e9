/*
 * A single shared instance writes debug and info messages under one tag. Every Throwable method
 * ends in logException, which adds the user type and id last set.
 */
package logging;

import android.util.Log;

import co.torravel.mivemex.enums.UserType;

/**
 * The app's one logger: messages, caught errors and the signed-in user's id and type, written to
 * the system log.
 */
public final class AppLogger {

    private static final String TAG = "Mivemex";

    public static final AppLogger instance = new AppLogger();

    /**
     * These stay empty and NONE until the setters run. Each error line shows the values as they
     * are at the moment of the call.
     */
    private String userId = "";
    private UserType userType = UserType.NONE;

    private AppLogger() {
    }

    public static AppLogger getInstance() {
        return instance;
    }

    public static AppLogger get() {
        return instance;
    }

    public static AppLogger instance() {
        return instance;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserType(UserType userType) {
        this.userType = userType;
    }

    public void log(String message) {
        Log.d(TAG, message);
    }

    public void info(String message) {
        Log.i(TAG, message);
    }

    public void log(Throwable throwable) {
        logException(throwable);
    }

    public void error(Throwable throwable) {
        logException(throwable);
    }

    public void logError(Throwable throwable) {
        logException(throwable);
    }

    public void recordException(Throwable throwable) {
        logException(throwable);
    }

    public void report(Throwable throwable) {
        logException(throwable);
    }

    public void logException(Throwable throwable) {
        // Before any setter runs, the message reads "user NONE " followed by nothing.
        Log.e(TAG, "user " + userType + " " + userId, throwable);
    }
}
