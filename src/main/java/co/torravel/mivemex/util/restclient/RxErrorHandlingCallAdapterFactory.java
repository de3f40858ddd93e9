package co.torravel.mivemex.util.restclient;

import completable.CompletableErrorResume;

import flowable.FlowableErrorResume;

import java.util.Objects;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import logging.AppLogger;

import maybe.MaybeErrorResume;

import observable.ObservableErrorResume;

import reactive.ReactiveCompletable;
import reactive.ReactiveFlowable;
import reactive.ReactiveMaybe;
import reactive.ReactiveObservable;
import reactive.ReactiveSingle;

import restcore.RestCall;
import restcore.RestClient;
import restcore.RestResponse;
import restcore.ResultAdapter;

import retrofit2.HttpException;

import rxadapter.DelegatingAdapter;
import rxadapter.DelegatingFactory;

import single.SingleErrorResume;

/**
 * Wraps the delegate call adapter so every reactive result reports errors as RetrofitException.
 */
public class RxErrorHandlingCallAdapterFactory extends ResultAdapter.AdapterFactory {
    public final DelegatingFactory callAdapterFactory = new DelegatingFactory();

    /**
     * Instances come only from create().
     */
    private RxErrorHandlingCallAdapterFactory() {
        // Private constructor
    }

    public static RxErrorHandlingCallAdapterFactory create() {
        return new RxErrorHandlingCallAdapterFactory();
    }

    @Override
    public final ResultAdapter<?, ?> get(final Type type, final Annotation[] annotations, final RestClient retrofit) {

        // The delegate factory's adapter must be a DelegatingAdapter, or this cast throws
        // ClassCastException.
        return new RxCallAdapterWrapper<>(retrofit, (DelegatingAdapter) callAdapterFactory.get(type, annotations, retrofit));
    }

    /**
     * Decorates a delegate adapter, adding error mapping to whatever reactive type it produces.
     */
    public static class RxCallAdapterWrapper<T> implements ResultAdapter<T, Object> {
        public final ResultAdapter<T, Object> delegate;

        public RxCallAdapterWrapper(final RestClient retrofit, final DelegatingAdapter call) {
            delegate = call;
        }

        @Override
        public final Type responseType() {
            return delegate.responseType();
        }

        @Override
        @SuppressWarnings("unchecked")
        public final Object adapt(final RestCall call) {
            final Object adapt = delegate.adapt(call);
            if (adapt instanceof ReactiveCompletable) {
                final ReactiveCompletable completable = (ReactiveCompletable) adapt;
                final ErrorToCompletableMapper errorMapper = new ErrorToCompletableMapper(this);
                return new CompletableErrorResume(completable, errorMapper);
            }

            if (adapt instanceof ReactiveSingle) {
                final ReactiveSingle single = (ReactiveSingle) adapt;
                final ErrorToSingleMapper errorMapper = new ErrorToSingleMapper(this);
                return new SingleErrorResume<>(single, errorMapper);
            }

            if (adapt instanceof ReactiveMaybe) {
                final ReactiveMaybe maybe = (ReactiveMaybe) adapt;
                final ErrorToMaybeMapper errorMapper = new ErrorToMaybeMapper(this);
                return new MaybeErrorResume<>(maybe, errorMapper);
            }

            if (adapt instanceof ReactiveObservable) {
                final ReactiveObservable observable = (ReactiveObservable) adapt;
                final ErrorToObservableMapper errorMapper = new ErrorToObservableMapper(this);
                return new ObservableErrorResume<>(observable, errorMapper);
            }

            if (adapt instanceof ReactiveFlowable) {
                final ReactiveFlowable flowable = (ReactiveFlowable) adapt;
                final ErrorToFlowableMapper errorMapper = new ErrorToFlowableMapper(this);
                return new FlowableErrorResume<>(flowable, errorMapper);
            }

            // Any other return type fails when the call is adapted, not when it is subscribed to.
            throw new RuntimeException("Observable Type not supported");
        }

        /**
         * Sorts a failure into HTTP, network or unexpected, logging server errors and unexpected
         * ones.
         */
        public final RetrofitException mapError(final Throwable t) {
            if (t instanceof HttpException) {
                final HttpException httpException = (HttpException) t;
                // An HttpException without a response throws NullPointerException here.
                final RestResponse response = Objects.requireNonNull(httpException.response);
                // Only 5xx responses are logged; 4xx errors pass through unlogged.
                if (httpException.code >= 500) {
                    AppLogger.getInstance().logException(httpException);
                }
                final String url = response.rawResponse.request.url.urlString;
                return RetrofitException.httpError(response);
            }

            // I/O failures become NETWORK errors and are not logged.
            if (t instanceof IOException) {
                final IOException ioException = (IOException) t;
                return new RetrofitException(ioException.getMessage(), null, RetrofitException.Kind.NETWORK, ioException);
            }

            // Treat all other errors as unexpected
            AppLogger.getInstance().logException(t);
            // The message comes from the original throwable and may be null.
            return new RetrofitException(t.getMessage(), null, RetrofitException.Kind.UNEXPECTED, t);
        }
    }
}
