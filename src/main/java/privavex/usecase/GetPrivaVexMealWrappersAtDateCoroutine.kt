package privavex.usecase

import food.diary.MealEntry
import java.time.LocalDate
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Fetches concurrently the registered and the unregistered food diary meal wrappers at the given
 * [date] and returns them together, sorted with [MealEntry.Factory].
 *
 * @param date the day whose meals must be fetched.
 * @return [List] of the registered and unregistered meal wrappers at the given [date].
 */
suspend fun getPrivaVexMealWrappersAtDate(useCase: GetPrivaVexMealWrappersAtDateUseCase, date: LocalDate): List<MealEntry> = coroutineScope {
    // Both fetches start before either is awaited. If one fails, coroutineScope cancels the other
    // and rethrows.
    val meals = async { useCase.getRegisteredPrivaVexMealWrappers(date) }
    val summaries = async { useCase.getUnRegisteredPrivaVexMealWrappers(date) }
    // The final order comes from MealEntry.Factory, not from which fetch supplied an entry.
    arrayListOf<MealEntry>().apply {
        addAll(meals.await())
        addAll(summaries.await())
    }.sortedWith(MealEntry.Factory)
}
