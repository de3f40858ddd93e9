/*
 * Holds the state of a suspended createMeal call (meal id, type, name, timestamp and intermediate
 * values) with the last result and resume label, and re-enters createMeal with itself when
 * resumed.
 */
package privavex.usecase

import co.torravel.mivemex.enums.MealType
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class CreatePrivaVexMealContinuation2(
    val useCase: CreateOrUpdatePrivaVexMealUseCase,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var mealId: Long? = null
    var mealType: MealType? = null
    var mealName: String? = null
    var timestamp = 0L
    var existing: Any? = null
    var editable: Any? = null
    var components: Any? = null
    var saved: Any? = null

    var result: Any? = null
    var label = 0
    override fun invokeSuspend(`$result`: Any?): Any? {
        this.result = `$result`
        // The sign bit is set while the low bits keep the resume point.
        this.label = label or Int.MIN_VALUE
        return useCase.createMeal(null, this)
    }
}
