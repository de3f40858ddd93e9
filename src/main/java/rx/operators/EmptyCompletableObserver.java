/*
 * Subscribes to a Completable without callbacks. Completion just marks the held Disposable
 * DISPOSED, and an error is marked the same way and then reported globally.
 */
package rx.operators;

import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;

import java.util.concurrent.atomic.AtomicReference;

import core.CompletableObserver;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * A {@link CompletableObserver} that ignores completion and reports errors
 * wrapped in an {@link OnErrorNotImplementedException}.
 */
public final class EmptyCompletableObserver extends AtomicReference<Disposable> 
        implements CompletableObserver, Disposable {
 
    @Override
    public final void onError(Throwable e) {
        lazySet(DisposableHelper.DISPOSED);
        // The OnErrorNotImplementedException wrapper tells the global handler that no error
        // consumer existed for this failure.
        RxJavaPlugins.onError(new OnErrorNotImplementedException(e));
    }

    @Override
    public final void onComplete() {
        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // In RxJava, setOnce rejects a second Disposable by disposing it and reporting the
        // violation.
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
    }
}
