/*
 * Resume function for Observable calls: apply replaces the failure with Observable.error carrying
 * the RetrofitException that the wrapper's mapError builds from it.
 */
package co.torravel.mivemex.util.restclient;

import io.reactivex.rxjava3.functions.Function;

import io.reactivex.rxjava3.core.Observable;

public final class ErrorToObservableMapper implements Function {
    public final RxErrorHandlingCallAdapterFactory.RxCallAdapterWrapper wrapper;

    public ErrorToObservableMapper(final RxErrorHandlingCallAdapterFactory.RxCallAdapterWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public final Object apply(final Object o) {
        final Throwable t = (Throwable) o;
        return Observable.error(wrapper.mapError(t));
    }
}
