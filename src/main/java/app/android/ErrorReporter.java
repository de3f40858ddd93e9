package app.android;

import app.functional2.ValueConsumer;

import co.torravel.mivemex.util.restclient.RetrofitException;

import logging.AppLogger;

import retrofit.RetrofitError;

/**
 * Reports errors that are not Retrofit errors to the app logger. (The protobuf size helper that R8
 * had merged in stands in ErrorReporterLibraryCopies.)
 */
public final class ErrorReporter implements ValueConsumer {
    public static String concat(String first, int firstNumber, String second, int secondNumber, String third) {
        return new StringBuilder(first).append(firstNumber).append(second).append(secondNumber).append(third).toString();
    }

    @Override
    public void accept(Object o) {
        Throwable e = (Throwable) o;
        // Errors from either Retrofit error type are skipped. Every other throwable is reported.
        if (!(e instanceof RetrofitError) && !(e instanceof RetrofitException)) {
            AppLogger.getInstance().report(e);
        }
    }
}
