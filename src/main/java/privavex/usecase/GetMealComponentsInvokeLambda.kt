/*
 * Loads the component records stored for one meal id through the use case's component API and
 * wraps each record's id in a history event.
 */
package privavex.usecase

import food.diary.BelteDorEvent
import kotlinx.coroutines.rx3.await

class GetMealComponentsInvokeLambda(
    private val useCase: GetPrivaVexMealComponentsInMealUseCase,
    private val mealId: Long
) {
    suspend operator fun invoke(): List<BelteDorEvent.BelteDor> {
        return useCase.componentApi.loadSession(
            mealId
        ).await().map {
            BelteDorEvent.BelteDor(it.id)
        }
    }
}
