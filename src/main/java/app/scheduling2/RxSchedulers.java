/*
 * Lazily creates one shared set of computation, I/O and new-thread schedulers, each built with its
 * own thread-name prefix, and hands out the I/O one. INSTANCE is set at most once, through
 * compareAndSet, so racing callers all end up with the same instance.
 */
package app.scheduling2;

import java.util.concurrent.atomic.AtomicReference;

import rx.Scheduler;

import sj.c_2;
import sj.e_2;
import sj.f_2;
import sj.j_2;

import xj.i_2;

public final class RxSchedulers {
    public static final AtomicReference<RxSchedulers> INSTANCE = new AtomicReference<>();

    public final e_2 computationScheduler;

    public final c_2 ioScheduler;

    public final f_2 newThreadScheduler;

    public RxSchedulers() {
        i_2.e.e().getClass();
        uj.c_2 computationFactory = new uj.c_2("RxComputationScheduler-");
        this.computationScheduler = new e_2(computationFactory);
        uj.c_2 ioFactory = new uj.c_2("RxIoScheduler-");
        this.ioScheduler = new c_2(ioFactory);
        uj.c_2 newThreadFactory = new uj.c_2("RxNewThreadScheduler-");
        this.newThreadScheduler = new f_2(newThreadFactory);
    }

    public static Scheduler getIoScheduler() {
        RxSchedulers schedulers;
        while (true) {
            schedulers = INSTANCE.get();
            if (schedulers != null) {
                break;
            }
            // When another thread wins the race, this freshly built instance is discarded once the
            // loop below sees the other thread's value, and its schedulers are shut down.
            RxSchedulers s = new RxSchedulers();
            do {
                if (INSTANCE.compareAndSet(null, s)) {
                    // We won the race
                    return s.ioScheduler;
                }
            } while (INSTANCE.get() == null);
            s.shutdown();
        }
        return schedulers.ioScheduler;
    }

    /**
     * Shuts down only those schedulers that are j_2 instances; the others are left as they are.
     */
    private synchronized void shutdown() {
        if (computationScheduler instanceof j_2) {
            ((j_2) computationScheduler).shutdown();
        }
        if (ioScheduler instanceof j_2) {
            ((j_2) ioScheduler).shutdown();
        }
        if ((Object) newThreadScheduler instanceof j_2) {
            ((j_2) (Object) newThreadScheduler).shutdown();
        }
    }
}
