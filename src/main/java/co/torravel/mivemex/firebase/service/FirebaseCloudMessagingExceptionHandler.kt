/*
 * Logs each uncaught exception from a coroutine that carries this handler through the app logger,
 * and does not rethrow it.
 */
package co.torravel.mivemex.firebase.service

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import logging.AppLogger

/**
 * The key passed in must be CoroutineExceptionHandler.Key, or coroutines will not find this
 * element as their exception handler.
 */
class FirebaseCloudMessagingExceptionHandler(
    key: CoroutineExceptionHandler.Key
) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        exception.message
        AppLogger.getInstance().logError(exception)
    }
}
