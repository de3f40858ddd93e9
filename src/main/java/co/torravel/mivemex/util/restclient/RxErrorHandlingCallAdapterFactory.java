/*
 * Retrofit call adapter factory that lets RxJava3CallAdapterFactory build each reactive call and
 * then routes the call's errors to subscribers as RetrofitException. get asks the inner factory
 * for an adapter and wraps any it returns in RxCallAdapterWrapper. The wrapper's adapt lets the
 * inner adapter build the Completable, Single, Maybe, Observable or Flowable, then attaches a
 * resume operator whose mapper, one of the ErrorTo*Mapper classes, calls back into mapError.
 * mapError sorts failures into HTTP, network and unexpected cases.
 */
package co.torravel.mivemex.util.restclient;

import io.reactivex.rxjava3.internal.operators.completable.CompletableResumeNext;

import io.reactivex.rxjava3.internal.operators.flowable.FlowableOnErrorNext;

import java.util.Objects;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import logging.AppLogger;

import io.reactivex.rxjava3.internal.operators.maybe.MaybeOnErrorNext;

import io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorNext;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.Response;
import retrofit2.CallAdapter;

import retrofit2.HttpException;


import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

import io.reactivex.rxjava3.internal.operators.single.SingleResumeNext;

public class RxErrorHandlingCallAdapterFactory extends CallAdapter.Factory {
    /**
     * RxJava3CallAdapterFactory.create() builds synchronous adapters that subscribe on no
     * particular scheduler.
     */
    public final RxJava3CallAdapterFactory callAdapterFactory = RxJava3CallAdapterFactory.create();

    private RxErrorHandlingCallAdapterFactory() {
        // Private constructor
    }

    public static RxErrorHandlingCallAdapterFactory create() {
        return new RxErrorHandlingCallAdapterFactory();
    }

    @Override
    public final CallAdapter<?, ?> get(final Type type, final Annotation[] annotations, final Retrofit retrofit) {

        final CallAdapter<?, ?> adapter = callAdapterFactory.get(type, annotations, retrofit);
        // A null adapter means the inner factory cannot handle this return type; returning null
        // lets Retrofit try its next registered factory.
        if (adapter == null) {
            return null;
        }
        return new RxCallAdapterWrapper<>(retrofit, (CallAdapter) adapter);
    }

    public static class RxCallAdapterWrapper<T> implements CallAdapter<T, Object> {
        public final CallAdapter<T, Object> delegate;

        public RxCallAdapterWrapper(final Retrofit retrofit, final CallAdapter call) {
            delegate = call;
        }

        @Override
        public final Type responseType() {
            // Reports the inner adapter's body type, so Retrofit's converters produce exactly what
            // it expects.
            return delegate.responseType();
        }

        @Override
        @SuppressWarnings("unchecked")
        public final Object adapt(final Call call) {
            final Object adapt = delegate.adapt(call);
            // The five reactive types share no base class, so at most one check matches; any other
            // result from the inner adapter ends in a RuntimeException.
            if (adapt instanceof Completable) {
                final Completable completable = (Completable) adapt;
                final ErrorToCompletableMapper errorMapper = new ErrorToCompletableMapper(this);
                // Equivalent to completable.onErrorResumeNext(errorMapper): on failure the
                // mapper's Completable is subscribed instead.
                return new CompletableResumeNext(completable, errorMapper);
            }

            if (adapt instanceof Single) {
                final Single single = (Single) adapt;
                final ErrorToSingleMapper errorMapper = new ErrorToSingleMapper(this);
                return new SingleResumeNext<>(single, errorMapper);
            }

            if (adapt instanceof Maybe) {
                final Maybe maybe = (Maybe) adapt;
                final ErrorToMaybeMapper errorMapper = new ErrorToMaybeMapper(this);
                return new MaybeOnErrorNext<>(maybe, errorMapper);
            }

            if (adapt instanceof Observable) {
                final Observable observable = (Observable) adapt;
                final ErrorToObservableMapper errorMapper = new ErrorToObservableMapper(this);
                return new ObservableOnErrorNext<>(observable, errorMapper);
            }

            if (adapt instanceof Flowable) {
                final Flowable flowable = (Flowable) adapt;
                final ErrorToFlowableMapper errorMapper = new ErrorToFlowableMapper(this);
                return new FlowableOnErrorNext<>(flowable, errorMapper);
            }

            throw new RuntimeException("Observable Type not supported");
        }

        public final RetrofitException mapError(final Throwable t) {
            if (t instanceof HttpException) {
                final HttpException httpException = (HttpException) t;
                // Retrofit's RxJava adapter raises HttpException for non-2xx responses;
                // requireNonNull throws if the exception carries no response.
                final Response response = Objects.requireNonNull(httpException.response());
                // Only server errors are logged: a 503 is logged before conversion, while a 404 is
                // converted silently.
                if (httpException.code() >= 500) {
                    AppLogger.getInstance().logException(httpException);
                }
                final String url = response.raw().request().url().toString();
                return RetrofitException.fromResponse(response);
            }

            // Network failures such as a timeout or refused connection become Kind.NETWORK with
            // their message and are not logged.
            if (t instanceof IOException) {
                final IOException ioException = (IOException) t;
                return new RetrofitException(ioException.getMessage(), null, RetrofitException.Kind.NETWORK, ioException);
            }

            // Treat all other errors as unexpected
            AppLogger.getInstance().logException(t);
            return new RetrofitException(t.getMessage(), null, RetrofitException.Kind.UNEXPECTED, t);
        }
    }
}
