package app.attachment.download

import errors.mapping.ErrorPredicates
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Function

internal object ErrorMapper : Function<Throwable, Maybe<String>> {

  override fun apply(throwable: Throwable): Maybe<String> {
    // Network errors skip FirebaseCrashlytics, but every error is still returned as Maybe.error.
    if (!ErrorPredicates.isNetworkError(throwable)) FirebaseCrashlytics.getInstance().recordException(throwable)
    return Maybe.error(throwable)
  }
}
