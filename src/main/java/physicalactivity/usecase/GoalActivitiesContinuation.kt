/*
 * Carries a suspended getPhysicalActivitiesInCurrentGoal call between suspension and resumption:
 * state and result hold its values, and each resume re-enters the method through the use case
 * class with the stored use case and this object.
 */
package physicalactivity.usecase

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Resumes SearchPhysicalActivitiesUseCase.getPhysicalActivitiesInCurrentGoal after a suspension.
internal class GoalActivitiesContinuation(
    private val useCase: SearchPhysicalActivitiesUseCase,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var state: Any? = null
    var result: Any? = null
    var stateBits: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit is OR-ed in on every resume, and the lower bits keep their value.
        this.stateBits = stateBits or Int.MIN_VALUE
        return SearchPhysicalActivitiesUseCase.getPhysicalActivitiesInCurrentGoal(useCase, this)
    }
}
