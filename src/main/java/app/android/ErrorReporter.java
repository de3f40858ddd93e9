package app.android;

import app.functional2.ValueConsumer;

import co.torravel.mivemex.util.restclient.RetrofitException;

import com.google.protobuf.CodedOutputStream;

import logging.AppLogger;

import retrofit.RetrofitError;

/**
 * Reports errors that are not Retrofit errors to the app logger.
 */
public final class ErrorReporter implements ValueConsumer {
    /**
     * Adds three precomputed sizes to the size that W gives for value.
     */
    public static int computeSize(int value, int size1, int size2, int size3) {
        return CodedOutputStream.W(value) + size1 + size2 + size3;
    }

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
