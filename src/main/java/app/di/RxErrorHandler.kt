/*
 * Consumes Rx errors. It unwraps undeliverable wrappers and network-kind Retrofit errors, then
 * ignores I/O and interruption failures. Null-pointer, illegal-argument and illegal-state errors
 * go to the current thread's uncaught-exception handler, and every other type is dropped.
 */
package app.di

import app.functional2.ValueConsumer
import io.reactivex.rxjava3.exceptions.UndeliverableException
import java.io.IOException
import retrofit.RetrofitError

internal object RxErrorHandler : ValueConsumer<Throwable> {

    override fun accept(input: Throwable) {
        var error = input
        if (error is UndeliverableException) {
            // The unwrap comes first, so a network Retrofit error wrapped as undeliverable is
            // still recognised by the next check.
            error = error.cause!!
        }
        if (error is RetrofitError && error.kind === RetrofitError.Kind.NETWORK) {
            error = error.cause!!
        }
        if (error is IOException || error is InterruptedException) {
            return
        }
        if (error is NullPointerException || error is IllegalArgumentException) {
            Thread.currentThread()
                .uncaughtExceptionHandler!!
                .uncaughtException(Thread.currentThread(), error)
            return
        }
        if (error is IllegalStateException) {
            Thread.currentThread()
                .uncaughtExceptionHandler!!
                .uncaughtException(Thread.currentThread(), error)
        }
    }
}
