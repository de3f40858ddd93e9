/*
 * Resume function for Maybe calls: apply maps the failure to a RetrofitException with the
 * wrapper's mapError and returns a Maybe that signals it as its error; the supplier from
 * justSupplier yields that one instance each time it is asked.
 */
package co.torravel.mivemex.util.restclient;

import io.reactivex.rxjava3.functions.Function;

import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.internal.functions.Functions;

import io.reactivex.rxjava3.internal.operators.maybe.MaybeErrorCallable;

public final class ErrorToMaybeMapper implements Function {

    public final RxErrorHandlingCallAdapterFactory.RxCallAdapterWrapper wrapper;

    public ErrorToMaybeMapper(final RxErrorHandlingCallAdapterFactory.RxCallAdapterWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public final Object apply(final Object o) {
        final Throwable t = (Throwable) o;
        final RetrofitException retrofitException = wrapper.mapError(t);
        final Supplier holder = Functions.justSupplier(retrofitException);
        return new MaybeErrorCallable<>(holder);
    }
}
