package disposables;

import java.util.concurrent.atomic.AtomicReference;

import reactive.Disposable;

/**
 * Holds a Disposable atomically. Disposing swaps in the disposed marker and
 * disposes the previously held value, at most once.
 */
public final class AtomicDisposable extends AtomicReference<Disposable> implements Disposable {

	@Override
	public final void dispose() {
		// The plain read skips the swap once disposed; getAndSet still lets only one caller
		// receive and dispose the held value.
		if (get() != DisposedMarker.INSTANCE) {
			final Disposable d = getAndSet(DisposedMarker.INSTANCE);
			if (d != null && d != DisposedMarker.INSTANCE) {
				d.dispose();
			}
		}
	}

	@Override
	public final boolean isDisposed() {
		return get() == DisposedMarker.INSTANCE;
	}

}
