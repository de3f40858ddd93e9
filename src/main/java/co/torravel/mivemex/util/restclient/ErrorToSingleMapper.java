package co.torravel.mivemex.util.restclient;

import app.functional2.IoFunction;

import reactive.ReactiveSingle;

/**
 * Replaces a Single's failure with an error Single of the mapped exception.
 */
public final class ErrorToSingleMapper implements IoFunction {
    public final RxErrorHandlingCallAdapterFactory.RxCallAdapterWrapper wrapper;

    public ErrorToSingleMapper(final RxErrorHandlingCallAdapterFactory.RxCallAdapterWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public final Object apply(final Object o) {
        final Throwable t = (Throwable) o;
        return ReactiveSingle.error(wrapper.mapError(t));
    }
}
