/*
 * Resume function for Single calls: apply replaces the failure with Single.error carrying the
 * RetrofitException that the wrapper's mapError builds from it.
 */
package co.torravel.mivemex.util.restclient;

import io.reactivex.rxjava3.functions.Function;

import io.reactivex.rxjava3.core.Single;

public final class ErrorToSingleMapper implements Function {
    public final RxErrorHandlingCallAdapterFactory.RxCallAdapterWrapper wrapper;

    public ErrorToSingleMapper(final RxErrorHandlingCallAdapterFactory.RxCallAdapterWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public final Object apply(final Object o) {
        final Throwable t = (Throwable) o;
        return Single.error(wrapper.mapError(t));
    }
}
