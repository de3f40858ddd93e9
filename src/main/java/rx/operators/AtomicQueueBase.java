package rx.operators;

import java.util.concurrent.atomic.AtomicInteger;

import reactive.ReactiveDisposable;

/**
 * Abstract base class for ReactiveDisposable implementations that keep their state
 * in an AtomicInteger and reject the offer method.
 *
 * @param <T> the value type
 */
public abstract class AtomicQueueBase<T> extends AtomicInteger implements ReactiveDisposable<T> {

    /**
     * offer always throws, so values reach consumers only through poll.
     */
    @Override
    public final boolean offer(T v) {
        throw new UnsupportedOperationException("Should not be called");
    }   

    
}
