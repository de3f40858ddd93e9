/*
 * Runs a completion Action or an error consumer when a Completable terminates, and is itself the
 * Disposable handed back to the caller. The AtomicReference holds the upstream Disposable: setOnce
 * fills it and dispose disposes it. Both terminal paths mark it DISPOSED after running their
 * callback.
 */
package rx.operators;

import java.util.concurrent.atomic.AtomicReference;

import app.functional2.Action;
import app.functional2.ValueConsumer;
import core.CompletableObserver;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import app.shared.Utils;

/**
 * A {@link CompletableObserver} that extends {@link java.util.concurrent.atomic.AtomicReference} to (1)
 * directly react to completion/error conditions from upstream and (2) serve as
 * a {@link Disposable} for the user.
 */
public final class CallbackCompletableObserver extends AtomicReference<Disposable> implements CompletableObserver, Disposable {

    public final ValueConsumer<? super Throwable> onErrorConsumer;
    
    public final Action onCompleteAction;

    public CallbackCompletableObserver(Action onCompleteAction, ValueConsumer onErrorConsumer) {
        this.onErrorConsumer = onErrorConsumer;
        this.onCompleteAction = onCompleteAction;
    }

    @Override
    public final void onError(Throwable e) {
        // A throw from the error consumer is rethrown only if fatal; otherwise it goes to
        // RxJavaPlugins.onError, and the reference is still marked DISPOSED afterwards.
        try {
            onErrorConsumer.accept(e);
        } catch (Throwable ex) {
            Utils.rethrowIfFatal(ex);
            RxJavaPlugins.onError(ex);
        }
        // lazySet puts DISPOSED in place of the upstream reference without calling dispose on it.
        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public final void onComplete() {
        try {
            onCompleteAction.run();
        } catch (Throwable ex) {
            Utils.rethrowIfFatal(ex);
            RxJavaPlugins.onError(ex);
        }
        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public final void onSubscribe(Disposable d) {
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
    }
}
