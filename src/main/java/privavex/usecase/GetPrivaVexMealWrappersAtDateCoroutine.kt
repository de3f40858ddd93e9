package privavex.usecase

import food.diary.MealEntry
import java.time.LocalDate
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Fetches concurrently the registered and the unregistered food diary meal wrappers at the given
 * [date] and returns them together, sorted by time (MealEntry's merged comparator is
 * not in the build: see MealEntryMergedCopies).
 *
 * @param date the day whose meals must be fetched.
 * @return [List] of the registered and unregistered meal wrappers at the given [date].
 */
suspend fun getPrivaVexMealWrappersAtDate(useCase: GetMealsAtDateUseCase, date: LocalDate): List<MealEntry> = coroutineScope {
    // Both fetches start before either is awaited. If one fails, coroutineScope cancels the other
    // and rethrows.
    val meals = async { useCase.fetchMealsAtDate(date) }
    val summaries = async { useCase.toMealSummaries(date) }
    // The final order comes from the entries' times, not from which fetch supplied an entry.
    arrayListOf<MealEntry>().apply {
        addAll(meals.await())
        addAll(summaries.await())
    }.sortedBy { it.time }
}
