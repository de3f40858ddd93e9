package co.torravel.mivemex.util.restclient;

import completable.CompletableFailure;

import app.functional2.IoFunction;

/**
 * Turns a Completable's failure into one carrying the mapped RetrofitException.
 */
public final class ErrorToCompletableMapper implements IoFunction {

    public final RxErrorHandlingCallAdapterFactory.RxCallAdapterWrapper wrapper;

    public ErrorToCompletableMapper(final RxErrorHandlingCallAdapterFactory.RxCallAdapterWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public final Object apply(final Object o) {
        final Throwable t = (Throwable) o;
        final RetrofitException retrofitException = wrapper.mapError(t);
        return new CompletableFailure(retrofitException);
    }
}
