package co.torravel.mivemex.util.restclient;

import app.functional2.IoFunction;

import reactive.ReactiveObservable;

/**
 * Replaces an Observable's failure with an error Observable of the mapped exception.
 */
public final class ErrorToObservableMapper implements IoFunction {
    public final RxErrorHandlingCallAdapterFactory.RxCallAdapterWrapper wrapper;

    public ErrorToObservableMapper(final RxErrorHandlingCallAdapterFactory.RxCallAdapterWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public final Object apply(final Object o) {
        final Throwable t = (Throwable) o;
        return ReactiveObservable.error(wrapper.mapError(t));
    }
}
