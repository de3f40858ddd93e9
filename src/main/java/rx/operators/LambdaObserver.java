/*
 * Routes an Observable's signals to a next consumer plus default error, completion and subscribe
 * handlers, and serves as the Disposable the caller keeps. The AtomicReference holds the upstream
 * Disposable, and once it holds DISPOSED every later signal is ignored, except that a late error
 * still reaches RxJavaPlugins. A failure in the next or subscribe consumer disposes upstream and
 * becomes an onError, so the error path also handles the observer's own failures.
 */
package rx.operators;

import io.reactivex.rxjava3.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicReference;

import app.functional2.Action;
import app.functional2.ValueConsumer;
import core.Observer;
import defaults.Functions;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import app.shared.Utils;

/**
 * Combines the Disposable and Observer functionality via
 * delegating against {@link ValueConsumer} functional interfaces.
 *
 * @param <T> the value type
 */
public final class LambdaObserver<T> extends AtomicReference<Disposable> implements Observer<T>, Disposable {

    public final ValueConsumer<? super T> onNextConsumer;
    
    public final ValueConsumer<? super Throwable> onErrorConsumer;
    
    public final Action onCompleteAction;
    
    public final ValueConsumer<? super Disposable> onSubscribeConsumer;

    /**
     * Only the next consumer is supplied by the caller; the other three handlers take the
     * Functions defaults.
     */
    public LambdaObserver(ValueConsumer onNextConsumer) {
        this.onNextConsumer = onNextConsumer;
        this.onErrorConsumer = Functions.DEFAULT_ON_ERROR_CONSUMER;
        this.onCompleteAction = Functions.DEFAULT_ON_COMPLETE_ACTION;
        this.onSubscribeConsumer = Functions.DEFAULT_ON_SUBSCRIBE_CONSUMER;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        if (DisposableHelper.setOnce(this, d)) {
            try {
                // The consumer receives this observer rather than d, so a dispose inside it goes
                // through this reference.
                onSubscribeConsumer.accept(this);
            } catch (Throwable ex) {
                Utils.rethrowIfFatal(ex);
                d.dispose();
                onError(ex);
            }
        }
    }

    @Override
    public final void onNext(T t) {
        if (!isDisposed()) {
            try {
                onNextConsumer.accept(t);
            } catch (Throwable e) {
                Utils.rethrowIfFatal(e);
                get().dispose();
                // Upstream is disposed first, but the reference is not yet DISPOSED, so isDisposed
                // is still false and the error reaches onErrorConsumer.
                onError(e);
            }
        }
    }

    @Override
    public final void onError(Throwable e) {
        if (!isDisposed()) {
            // DISPOSED is marked before the consumer runs, so any signal arriving during or after
            // it is ignored.
            lazySet(DisposableHelper.DISPOSED);
            try {
                onErrorConsumer.accept(e);
            } catch (Throwable ex) {
                Utils.rethrowIfFatal(ex);
                RxJavaPlugins.onError(new CompositeException(e, ex));
            }
        } else {
            RxJavaPlugins.onError(e);
        }
    }

    @Override
    public final void onComplete() {        
        if (!isDisposed()) {
            lazySet(DisposableHelper.DISPOSED);
            try {
                onCompleteAction.run();
            } catch (Throwable e) {
                Utils.rethrowIfFatal(e);
                RxJavaPlugins.onError(e);
            }
        }
    }

    /**
     * Compares against the DISPOSED sentinel, so it becomes true after dispose or any terminal
     * event, not when upstream disposes itself.
     */
    public final boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
    }
}
