/*
 * Decides whether the diary reminder should be shown for a date. The checks run in order and stop
 * at the first failure: whether notifications can be created, the revoked flag from values, a meal
 * plan version with meal ids for the date, and last a diary for the date holding at least one
 * meal. Rx results are awaited inside the suspend calls.
 */
package privavex.usecase

import app.di2.ServiceProvider
import app.privavex.PrivaVexManager
import app.revoked.domain.IsValmeNoSubscriptionRevokedLocalUseCase
import app.mealplan2.MealPlanVersionEntity
import dao.callables.DaoDiaryRepository
import privavex.PrivaVex
import java.time.LocalDate
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.awaitSingleOrNull
import meal.manager.MealSource
import notifications.CanCreateNotificationsUseCase

class ShowPrivaVexReminderNotificationUseCase internal constructor(
    private val appearance: CanCreateNotificationsUseCase,
    private val values: IsValmeNoSubscriptionRevokedLocalUseCase,
    private val inputRepository: PrivaVexManager,
    private val prefsRepository: DaoDiaryRepository,
    private val remindersRepository: MealSource,
    private val dispatchers: ServiceProvider
) {
    /**
     * Whether the diary reminder for [date] is wanted: notifications can be created, the partner
     * subscription is not revoked, the date has a meal plan and its diary has no entries yet.
     */
    suspend operator fun invoke(date: LocalDate): Boolean {
        if (!appearance.canCreate().await()) return false
        // For example, a plan version with two meal ids and a diary with no meals gives true; with
        // no plan version the result is false and the diary is never read.
        return !values() && hasMealPlanOn(date) && !hasPrivaVexEntriesOn(date)
    }

    suspend fun hasPrivaVexEntriesOn(date: LocalDate): Boolean {
        // A date with no diary counts as having no entries, so it does not block the reminder.
        val raw = inputRepository.getPrivaVexForDate(date) ?: return false
        return isPrivaVexNotEmpty(raw)
    }

    suspend fun hasMealPlanOn(date: LocalDate): Boolean {
        val raw = prefsRepository.getDiaryByDate(date).awaitSingleOrNull() ?: return false
        return isMealPlanVersionNotEmpty(raw)
    }

    suspend fun isPrivaVexNotEmpty(privaVex: PrivaVex): Boolean {
        return inputRepository.getPrivaVexMeals(privaVex.id).isNotEmpty()
    }

    suspend fun isMealPlanVersionNotEmpty(mealPlanVersion: MealPlanVersionEntity): Boolean {
        return remindersRepository.getMealIds(mealPlanVersion.recordId)
            .await().isNotEmpty()
    }
}
