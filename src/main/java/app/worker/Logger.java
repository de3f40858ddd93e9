/*
 * Keeps one lazily created shared Logger and builds log tags with a fixed prefix.
 */
package app.worker;

import androidx.annotation.NonNull;

public abstract class Logger {
    public static volatile Logger instance;

    public static final Object lock = new Object();

    @NonNull
    public static Logger getInstance() {
        // Both the null check and the creation happen under lock, so concurrent first calls create
        // a single LoggerImpl.
        synchronized (lock) {
            if (instance == null) {
                instance = new LoggerImpl(3);
            }
            return instance;
        }
    }

    @NonNull
    public static String tagWithPrefix(@NonNull String tag) {
        int length = tag.length();
        StringBuilder sb = new StringBuilder(23);
        sb.append("WM-");
        // Tags of 20 or more characters are cut to 20, so the result stays within 23; the
        // 18-character tag used by DelegatingWorkerFactory stays whole.
        if (length >= 20) {
            sb.append(tag.substring(0, 20));
        } else {
            sb.append(tag);
        }
        return sb.toString();
    }

    public static final class LoggerImpl extends Logger {
        public LoggerImpl(int loggingLevel) {
        }

        public LoggerImpl() {
        }
    }
}
