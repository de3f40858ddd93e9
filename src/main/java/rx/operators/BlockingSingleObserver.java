/*
 * Lets a thread wait for the outcome of a Single, Maybe or Completable. Every terminal callback
 * records its result, if any, and counts the latch down, and blockingGet waits for that and then
 * returns the value or rethrows the error. The disposed flag and the upstream field link an
 * interrupted waiter to a subscription that may arrive later.
 */
package rx.operators;

import java.util.concurrent.CountDownLatch;

import core.CompletableObserver;
import core.MaybeObserver;
import core.SingleObserver;
import errors.ExceptionHelper;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Rx consumer associated with subscription to be awaited synchronously.
 *
 * @param <T> the value type to be consumed
 */
public final class BlockingSingleObserver<T> extends CountDownLatch 
implements SingleObserver<T>, CompletableObserver, MaybeObserver<T> {


    public T value;

    public Throwable error;

    public Disposable upstream;

    public volatile boolean disposed;


    public BlockingSingleObserver(int initialCount) {
        super(initialCount);
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // If the waiter was interrupted before upstream arrived, the new Disposable is disposed at
        // once.
        this.upstream = d;
        if (disposed) {
            d.dispose();
        }
    }

    @Override
    public final void onComplete() {
        countDown();
    }

    @Override
    public final void onError(Throwable e) {
        error = e;
        countDown();
    }

    @Override
    public final void onSuccess(T t) {
        value = t;
        countDown();
    }

    /**
     * Waits for a terminal event and returns the received value, rethrowing a received error.
     */
    public final T blockingGet() {
        // Skips await when the count is already zero; with an initial count of 1, a single
        // terminal event is enough.
        if (getCount() != 0) {
            try {
                await();
            } catch (InterruptedException ex) {
                // disposed is set before the upstream is read, so an onSubscribe that arrives
                // after this point also disposes.
                disposed = true;
                Disposable d = upstream;
                if (d != null) {
                    d.dispose();
                }
                throw ExceptionHelper.wrapOrThrow(ex);
            }
        }

        Throwable ex = error;
        if (ex != null) {
            throw ExceptionHelper.wrapOrThrow(ex);
        }
        return value;
    }
}
