package rx.operators;

import java.util.concurrent.atomic.AtomicReference;

import core.SingleObserver;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * A SingleObserver that forwards success and error to another SingleObserver
 * and stores the upstream Disposable in a shared AtomicReference.
 *
 * @param <T> the value type
 */
public final class AtomicObserverBridge<T> implements SingleObserver<T> {

    public final AtomicReference<Disposable> parent;

    public final SingleObserver<? super T> downstream;

    /**
     * Both parameters are raw; the caller must pass a SingleObserver of T and an AtomicReference
     * of Disposable.
     */
    public AtomicObserverBridge(SingleObserver s, AtomicReference parent) {
        this.parent = parent;
        this.downstream = s;
    }


    @Override
    public final void onError(Throwable e) {
        downstream.onError(e);
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // The upstream is kept in the shared parent, so whoever holds parent can dispose it; this
        // bridge keeps none itself.
        DisposableHelper.replace(parent, d);
    }

    @Override
    public final void onSuccess(T t) {
        downstream.onSuccess(t);
    }

}
