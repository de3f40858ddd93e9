package co.torravel.mivemex.util.restclient;

import app.functional2.IoFunction;

import functionsupport.FunctionSupport;

import maybe.MaybeFailure;

/**
 * Replaces a Maybe's failure with one whose error is the mapped RetrofitException.
 */
public final class ErrorToMaybeMapper implements IoFunction {

    public final RxErrorHandlingCallAdapterFactory.RxCallAdapterWrapper wrapper;

    public ErrorToMaybeMapper(final RxErrorHandlingCallAdapterFactory.RxCallAdapterWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public final Object apply(final Object o) {
        final Throwable t = (Throwable) o;
        final RetrofitException retrofitException = wrapper.mapError(t);
        // The supplier holds the single exception mapped for this failure.
        final FunctionSupport.ConstantSupplier holder = new FunctionSupport.ConstantSupplier<>(retrofitException);
        return new MaybeFailure<>(holder);
    }
}
