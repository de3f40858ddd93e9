/*
 * Resume function for Flowable calls: apply converts the failure into a RetrofitException with the
 * wrapper's mapError and returns a Flowable that signals only that exception. Wrapping it in
 * justSupplier hands every subscriber the same exception instance.
 */
package co.torravel.mivemex.util.restclient;

import io.reactivex.rxjava3.internal.operators.flowable.FlowableError;

import io.reactivex.rxjava3.functions.Function;

import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.internal.functions.Functions;

import io.reactivex.rxjava3.core.Flowable;

public final class ErrorToFlowableMapper implements Function {

    public final RxErrorHandlingCallAdapterFactory.RxCallAdapterWrapper wrapper;

    public ErrorToFlowableMapper(final RxErrorHandlingCallAdapterFactory.RxCallAdapterWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public final Object apply(final Object o) {
        final Throwable t = (Throwable) o;
        final RetrofitException retrofitException = this.wrapper.mapError(t);
        final int bufferSize = Flowable.bufferSize();
        final Supplier holder = Functions.justSupplier(retrofitException);
        return new FlowableError<>(holder);
    }
}
