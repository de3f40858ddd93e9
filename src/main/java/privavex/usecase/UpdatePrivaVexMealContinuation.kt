/*
 * Holds the state of a suspended updateMeal call, including the meal draft and intermediate
 * values; on resume it stores the result, sets the label's sign bit and calls updateMeal with
 * itself.
 */
package privavex.usecase

import privavex.PrivaVexMeal
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class UpdatePrivaVexMealContinuation(
    val useCase: CreateOrUpdatePrivaVexMealUseCase,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var existing: Any? = null
    var editable: Any? = null
    var components: Any? = null
    var saved: Any? = null
    var mealDraft: PrivaVexMeal? = null

    var result: Any? = null
    var label = 0
    override fun invokeSuspend(`$result`: Any?): Any? {
        this.result = `$result`
        this.label = label or Int.MIN_VALUE
        return useCase.updateMeal(null, this)
    }
}
