package rx.operators;

import core.Observer;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * Relays a single value or an error to the downstream Observer, either
 * directly or through queue fusion.
 * <p>
 * State values: 2 terminated, 4 disposed, 8 fused, 16 fused value ready,
 * 32 fused value consumed or cleared.
 *
 * @param <T> the value type
 */
public class DeferredScalarObserver<T> extends AtomicQueueBase<T> {

    public final Observer<? super T> downstream;

    public T value;
    
    public DeferredScalarObserver(Observer<? super T> downstream) {
        this.downstream = downstream;
    }

    @Override
    public void dispose() {
        set(4);
        // Dropped so a disposed observer holds no reference to the value.
        value = null;
    }

    @Override
    public final T poll() {
        // Only state 16 holds a value; every other state yields null.
        if (get() == 16) {
            T v = value;
            value = null;
            // State 32 keeps a second poll from returning the same value.
            lazySet(32);
            return v;
        }
        return null;
    }
    
    @Override
    public final int requestFusion(int mode) {
        // Grants mode 2 only when it is requested, and then enters the fused state 8.
        if ((mode & 2) != 0) {
            lazySet(8);
            return 2;
        }
        return 0;
    }
    
    public final boolean isCancelled() {
        return get() == 4;
    }
    
    @Override
    public final void clear() {
        lazySet(32);
        value = null;
    }
    
    public void onSuccess(T value) {
        complete(value);
    }
    
    public void onError(Throwable ex) {
        error(ex);
    }

    public final void complete(T value) {
        int state = get();
        // 0x36 = 2|4|16|32, so calls after termination, disposal or a fused delivery are ignored;
        // states 0 and 8 pass.
        if ((state & 0x36) != 0) {
            return;
        }
        final Observer<? super T> a = downstream;
        if (state == 8) {
            this.value = value;
            lazySet(16);
            // In fused mode onNext carries null, and the consumer fetches the value with poll.
            a.onNext(null);
        } else {
            lazySet(2);
            a.onNext(value);
        }
        // No onComplete is sent if the downstream disposed during onNext.
        if (get() != 4) {
            a.onComplete();
        }
    }

    public final void error(Throwable ex) {
        int state = get();
        if ((state & 0x36) != 0) {
            RxJavaPlugins.onError(ex);
        } else {
            lazySet(2);
            downstream.onError(ex);
        }
    }
}
