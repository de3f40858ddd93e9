/*
 * Holds the state of a suspended buildMealComponents call on CreateOrUpdatePrivaVexMealUseCase; on
 * resume it stores the result, sets the label's sign bit and calls that method again with itself.
 */
package privavex.usecase

import co.torravel.mivemex.privavex.domain.model.PrivaVexMealEditable
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class BuildPrivaVexMealComponentsContinuation(
    val useCase: CreateOrUpdatePrivaVexMealUseCase,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var meal: PrivaVexMealEditable? = null

    var result: Any? = null
    var label = 0
    override fun invokeSuspend(`$result`: Any?): Any? {
        this.result = `$result`
        this.label = label or Int.MIN_VALUE
        return useCase.buildMealComponents(null, this)
    }
}
