/*
 * Stores the value that a suspended filterPhysicalActivities call resumes with, then passes
 * control back to that method with null and this object so it can continue from here.
 */
package physicalactivity.usecase

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Resumes SearchPhysicalActivitiesUseCase.filterPhysicalActivities after a suspension.
internal class FilterActivitiesContinuation(
    private val useCase: SearchPhysicalActivitiesUseCase,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var stateBits: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the sign bit on each resume and leaves the other bits as they were.
        this.stateBits = stateBits or Int.MIN_VALUE
        return useCase.filterPhysicalActivities(null, this)
    }
}
