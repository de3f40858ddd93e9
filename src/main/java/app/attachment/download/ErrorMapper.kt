package app.attachment.download

import errors.mapping.ErrorPredicates
import com.google.firebase.crashlytics.FirebaseCrashlytics
import xh.h
import io.reactivex.rxjava3.functions.Function

internal object ErrorMapper : Function<Throwable, h<String>> {

  override fun apply(throwable: Throwable): h<String> {
    // Network errors skip FirebaseCrashlytics, but every error is still returned as h.e.
    if (!ErrorPredicates.isNetworkError(throwable)) FirebaseCrashlytics.getInstance().recordException(throwable)
    return h.e(throwable)
  }
}
