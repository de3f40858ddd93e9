package app.attachment.download

import errors.mapping.ErrorPredicates
import com.google.firebase.crashlytics.FirebaseCrashlytics
import xh.h
import io.reactivex.rxjava3.functions.Function

internal object ErrorReporter : Function<Throwable, h<String>> {
  override fun apply(throwable: Throwable): h<String> {
    // Only non-network errors go to FirebaseCrashlytics, and every error is still returned.
    if (!ErrorPredicates.isNetworkError(throwable)) FirebaseCrashlytics.getInstance().recordException(throwable)
    return h.e(throwable)
  }
}
