/*
 * Holds the suspended state of ExternalEntityLocalManagerImpl.replaceExternalEntityActions. The
 * manager, current entity, loop iterator and last result stay in fields between suspensions, and
 * invokeSuspend re-enters that method with this object to resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.externalentity.data

import entity.ExternalEntityDetails
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ReplaceExternalEntityActionsContinuation(
    private val outerManager: ExternalEntityLocalManagerImpl,
    continuation: Continuation<Any?>?
) :
    ContinuationImpl(continuation) {

    var manager: ExternalEntityLocalManagerImpl? = null
    var externalEntity: ExternalEntityDetails? = null
    var iterator: Iterator<*>? = null
    var result: Any? = null
    var labelBits: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // getOrThrow rethrows a failed resumption, so the error leaves invokeSuspend instead of
        // re-entering the method.
        this.result = result.getOrThrow()
        // sign bit marks this call as a resumption of the suspended state machine
        labelBits = labelBits or Int.MIN_VALUE
        return outerManager.replaceExternalEntityActions(null, this)
    }

}
