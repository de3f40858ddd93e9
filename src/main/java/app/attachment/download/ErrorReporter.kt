package app.attachment.download

import errors.mapping.ErrorPredicates
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Function

internal object ErrorReporter : Function<Throwable, Maybe<String>> {
  override fun apply(throwable: Throwable): Maybe<String> {
    // Only non-network errors go to FirebaseCrashlytics, and every error is still returned.
    if (!ErrorPredicates.isNetworkError(throwable)) FirebaseCrashlytics.getInstance().recordException(throwable)
    return Maybe.error(throwable)
  }
}
