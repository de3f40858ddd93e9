/*
 * Resume function for Completable calls: apply converts the failure into a RetrofitException with
 * the wrapper's mapError and returns a Completable that signals only that exception.
 */
package co.torravel.mivemex.util.restclient;

import io.reactivex.rxjava3.internal.operators.completable.CompletableError;

import io.reactivex.rxjava3.functions.Function;

public final class ErrorToCompletableMapper implements Function {

    public final RxErrorHandlingCallAdapterFactory.RxCallAdapterWrapper wrapper;

    public ErrorToCompletableMapper(final RxErrorHandlingCallAdapterFactory.RxCallAdapterWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public final Object apply(final Object o) {
        final Throwable t = (Throwable) o;
        final RetrofitException retrofitException = wrapper.mapError(t);
        return new CompletableError(retrofitException);
    }
}
