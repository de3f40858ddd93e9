/*
 * Sits between an upstream source and a downstream Observer and presents itself downstream as both
 * a Disposable and a fusable queue. onSubscribe stores the upstream Disposable, keeps it as a
 * queue when it implements ReactiveDisposable, and then subscribes downstream with this object.
 * Fusion requests, clear and dispose are forwarded to that upstream. The done flag lets only the
 * first terminal event through.
 */
package rx.operators;

import core.Observer;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import reactive.ReactiveDisposable;

/**
 * Base class for Observers that take part in queue fusion with their upstream
 * and relay terminal events to the downstream Observer.
 * @param <T> the source/upstream value type
 * @param <R> the consuming/downstream value type
 */
public abstract class BasicFuseableObserver<T, R> implements Observer<T>, ReactiveDisposable<R> {
    
    public final Observer<? super R> downstream;
    
    public Disposable upstream;
    
    public ReactiveDisposable<T> queueDisposable;
    
    public boolean done;
    
    public int sourceMode;
    
    public BasicFuseableObserver(Observer<? super R> downstream) {
        this.downstream = downstream;
    }
    
    @Override
    public final void dispose() {
        upstream.dispose();
    }
    
    @Override
    public final void onSubscribe(Disposable d) {
        // validate rejects a null d or a second subscription (RxJava disposes the extra one and
        // reports the violation); in that case nothing is stored or forwarded.
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            if (d instanceof ReactiveDisposable) {
                this.queueDisposable = (ReactiveDisposable<T>)d;
            }
            downstream.onSubscribe(this);
        }
    }
    
    @Override
    public final void onComplete() {
        // Once done is set, later completions are ignored, so downstream sees at most one terminal
        // event.
        if (done) {
            return;
        }
        done = true;
        downstream.onComplete();
    }
    
    @Override
    public final void onError(Throwable t) {
        // An error after termination cannot go downstream, so it is routed to the global
        // RxJavaPlugins handler instead of being dropped.
        if (done) {
            RxJavaPlugins.onError(t);
            return;
        }
        done = true;
        downstream.onError(t);
    }
    
    @Override
    public int requestFusion(int mode) {
        return transitiveFusion(mode);
    }

    public final int transitiveFusion(int mode) {
        ReactiveDisposable<T> qd = this.queueDisposable;
        // with mode bit 4 set the request is not passed upstream
        if (qd != null && (mode & 4) == 0) {
            // The granted mode is recorded in sourceMode only when it is non-zero. For example, a
            // request of 3 that upstream grants as 1 stores 1, while a refusal leaves the previous
            // sourceMode in place.
            int m = qd.requestFusion(mode);
            if (m != 0) {
                this.sourceMode = m;
            }
            return m;
        }
        // Returns 0, refusing fusion, when upstream is not a queue or bit 4 keeps the request from
        // going upstream.
        return 0;
    }

    @Override
    public final boolean offer(R value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final void clear() {
        queueDisposable.clear();
    }
}
