/*
 * Wraps a Play services ApiException, keeping it as both field and cause.
 */
package co.torravel.mivemex.account.exceptions

import com.google.android.gms.common.api.ApiException

data class GoogleSignInException(val apiException: ApiException) :
    RuntimeException(apiException)
