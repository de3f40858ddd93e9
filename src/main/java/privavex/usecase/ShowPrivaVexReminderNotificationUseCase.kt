package privavex.usecase

import app.di2.ServiceProvider
import app.privavex.PrivaVexManager
import app.revoked.domain.IsValmeNoSubscriptionRevokedLocalUseCase
import app.mealplan2.MealPlanVersionEntity
import dao.callables.DaoDiaryRepository
import privavex.PrivaVex
import java.time.LocalDate
import kotlinx.coroutines.rx3.await
import meal.manager.MealSource
import notifications.CanCreateNotificationsUseCase

class ShowPrivaVexReminderNotificationUseCase(
    private val appearance: CanCreateNotificationsUseCase,
    private val values: IsValmeNoSubscriptionRevokedLocalUseCase,
    private val inputRepository: PrivaVexManager,
    private val prefsRepository: DaoDiaryRepository,
    private val remindersRepository: MealSource,
    private val store: Notifier,
    private val dispatchers: ServiceProvider
) {
    /**
     * Returns false without calling show when notifications cannot be created.
     */
    suspend operator fun invoke(): Boolean {
        if (!appearance.canCreate().await()) return false
        return store.show()
    }

    /**
     * A missing diary and a diary with no meal components both count as no entries.
     */
    suspend fun hasPrivaVexEntriesOn(date: LocalDate): Boolean {
        val raw = inputRepository.getPrivaVexForDate(date) ?: return false
        return isPrivaVexNotEmpty(raw)
    }

    /**
     * A missing plan and a plan version with no meals both return false.
     */
    suspend fun hasMealPlanOn(date: LocalDate): Boolean {
        val raw = prefsRepository.getDiaryByDate(date).await() ?: return false
        return isMealPlanVersionNotEmpty(raw)
    }

    suspend fun isPrivaVexNotEmpty(privaVex: PrivaVex): Boolean {
        return inputRepository.getPrivaVexBelteDor(privaVex.id).isNotEmpty()
    }

    suspend fun isMealPlanVersionNotEmpty(mealPlanVersion: MealPlanVersionEntity): Boolean {
        return remindersRepository.getMealIds(mealPlanVersion.id.toLong())
            .await().isNotEmpty()
    }
}
