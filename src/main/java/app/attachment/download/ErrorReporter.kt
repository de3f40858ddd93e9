package app.attachment.download

import errors.mapping.ErrorPredicates
import vf.e_2
import xh.h
import app.functional2.g_2

internal object ErrorReporter : g_2<Throwable, h<String>> {
  override fun apply(throwable: Throwable): h<String> {
    // Only non-network errors go to e_2, and every error is still returned.
    if (!ErrorPredicates.isNetworkError(throwable)) e_2.a().c(throwable)
    return h.e(throwable)
  }
}
