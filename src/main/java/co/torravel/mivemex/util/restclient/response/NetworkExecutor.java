package co.torravel.mivemex.util.restclient.response;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The one executor on which the older client's asynchronous calls run.
 */
public final class NetworkExecutor {

    private static NetworkExecutor instance;

    public final Executor executor;

    private NetworkExecutor() {
        // Threads are made as calls need them and end when idle; they don't keep the process up.
        executor = Executors.newCachedThreadPool(runnable -> {
            final Thread thread = new Thread(runnable, "network");
            thread.setDaemon(true);
            return thread;
        });
    }

    public static synchronized NetworkExecutor getInstance() {
        if (instance == null) {
            instance = new NetworkExecutor();
        }
        return instance;
    }
}
