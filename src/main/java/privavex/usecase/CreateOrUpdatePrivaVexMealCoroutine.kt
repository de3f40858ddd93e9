/*
 * Saves an edited meal in three steps: it stores the foods of the meal's components, creates or
 * updates the meal, and then enqueues a diary sync.
 */
package privavex.usecase

import co.torravel.mivemex.privavex.domain.model.PrivaVexMealEditable
import privavex.PrivaVexMeal
import privavex.mapper.toFoodRecord

internal class CreateOrUpdatePrivaVexMealCoroutine(
    private val useCase: CreateOrUpdatePrivaVexMealUseCase,
    private val privaVexMeal: PrivaVexMealEditable,
) {
    suspend fun run(): PrivaVexMeal {
        // distinctBy keeps the first record for each food id, so two components with the same food
        // give one insert.
        val foods = privaVexMeal.privaVexMealComponents
            .map { it.food }
            .map { foodDto -> foodDto.toFoodRecord() }
            .distinctBy { it.id }
            .toTypedArray()

        // The meal's foods are stored before the meal itself is saved
        useCase.attachmentRepository.insertOrReplaceFoods(*foods)

        // A null id marks a meal that was never saved, so it is created; any other id updates the
        // stored meal.
        val result = if (privaVexMeal.id == null) {
            useCase.createMeal(privaVexMeal)
        } else {
            useCase.updateMeal(privaVexMeal)
        }

        // If create or update throws, this line is never reached and no sync is enqueued.
        useCase.analyticsTracker
            .syncPrivaVex()
            .enqueue()

        return result
    }
}
