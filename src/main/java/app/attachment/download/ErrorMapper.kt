package app.attachment.download

import errors.mapping.ErrorPredicates
import vf.e_2
import xh.h
import app.functional2.g_2

internal object ErrorMapper : g_2<Throwable, h<String>> {

  override fun apply(throwable: Throwable): h<String> {
    // Network errors skip e_2, but every error is still returned as h.e.
    if (!ErrorPredicates.isNetworkError(throwable)) e_2.a().c(throwable)
    return h.e(throwable)
  }
}
