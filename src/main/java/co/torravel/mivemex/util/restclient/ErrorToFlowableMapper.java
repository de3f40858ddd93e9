package co.torravel.mivemex.util.restclient;

import flowable.FlowableFailure;

import app.functional2.IoFunction;

import functionsupport.FunctionSupport;

import reactive.ReactiveFlowable;

/**
 * Replaces a Flowable's failure with one whose error is the mapped RetrofitException.
 */
public final class ErrorToFlowableMapper implements IoFunction {

    public final RxErrorHandlingCallAdapterFactory.RxCallAdapterWrapper wrapper;

    public ErrorToFlowableMapper(final RxErrorHandlingCallAdapterFactory.RxCallAdapterWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public final Object apply(final Object o) {
        final Throwable t = (Throwable) o;
        final RetrofitException retrofitException = this.wrapper.mapError(t);
        final int bufferSize = ReactiveFlowable.bufferSize;
        // The supplier holds the single exception mapped for this failure.
        final FunctionSupport.ConstantSupplier holder = new FunctionSupport.ConstantSupplier<>(retrofitException);
        return new FlowableFailure<>(holder);
    }
}
