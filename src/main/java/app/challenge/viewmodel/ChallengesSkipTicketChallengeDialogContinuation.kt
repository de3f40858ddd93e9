/*
 * Suspension state for resolveNavigationTarget, holding the resumed result and a label. Each
 * invokeSuspend stores the result, sets the label's sign bit and calls resolveNavigationTarget
 * again with itself as the continuation.
 */
package app.challenge.viewmodel

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ChallengesSkipTicketChallengeDialogContinuation(
    private val viewModel2: ChallengesViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    internal var viewModel: ChallengesViewModel? = null
    internal var result: Any? = null
    internal var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return viewModel2.resolveNavigationTarget(null, this)
    }
}
