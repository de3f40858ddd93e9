/*
 * Delivers a Single's success value or error to one of two consumers and doubles as the caller's
 * Disposable. The AtomicReference holds the upstream Disposable: onSubscribe sets it once and
 * dispose disposes it. Each terminal callback swaps in DISPOSED before calling its consumer.
 */
package rx.operators;

import io.reactivex.rxjava3.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicReference;

import app.functional2.ValueConsumer;
import core.SingleObserver;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import app.shared.Utils;

/**
 * An {@link SingleObserver} that extends {@link java.util.concurrent.atomic.AtomicReference} to (1)
 * directly react to success/error conditions (2) serve as a direct
 * {@link Disposable} for the user.
 * 
 * @param <T> the value type
 */
public final class CallbackSingleObserver<T> extends AtomicReference<Disposable> implements SingleObserver<T>, Disposable {

    public final ValueConsumer<? super T> onSuccessConsumer;

    public final ValueConsumer<? super Throwable> onErrorConsumer;

    public CallbackSingleObserver(ValueConsumer<? super T> onSuccessConsumer, ValueConsumer<? super Throwable> onErrorConsumer) {
        this.onSuccessConsumer = onSuccessConsumer;
        this.onErrorConsumer = onErrorConsumer;
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public final void onSubscribe(Disposable d) {
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public final void onError(Throwable e) {
        // DISPOSED is set before the consumer runs, whereas CallbackCompletableObserver sets it
        // after.
        lazySet(DisposableHelper.DISPOSED);
        try {
            onErrorConsumer.accept(e);
        } catch (Throwable ex) {
            Utils.rethrowIfFatal(ex);
            // A failing error consumer is reported together with the original error in a
            // CompositeException, so neither is lost; fatal throwables are rethrown instead.
            RxJavaPlugins.onError(new CompositeException(e, ex));
        }
    }

    @Override
    public final void onSuccess(T value) {
        lazySet(DisposableHelper.DISPOSED);
        try {
            onSuccessConsumer.accept(value);
        } catch (Throwable ex) {
            Utils.rethrowIfFatal(ex);
            // A failing success consumer is reported alone, since there is no earlier error to
            // combine it with.
            RxJavaPlugins.onError(ex);
        }
    }
    
}
