/*
 * Implements MealPlanManager by holding the network services, Room DAOs, transaction runner and
 * preference store as public fields. Helper command and loader objects take this manager as a
 * constructor argument and read those fields. Most operations are one-line forwards: several
 * create a fresh helper per call and invoke it, while others call local helper functions. The
 * notification flag is read on the provider's primary context and written by a helper that uses
 * the same preference key.
 */
package mealplan.data.manager

import app.database.dao.BelteDorRoomDao
import app.database.dao.IxneNoRoomDao
import app.database.dao.FoodRoomDao
import app.database.dao.MealPlanRoomDao
import app.database.dao.ZalriMexRoomDao
import app.database.dao.MealRoomDao
import app.database.dao.MealPlanVersionWeekdayRoomDao
import app.database.dao.MealPlanVersionRoomDao
import app.database.transactions.TransactionRunner
import app.di2.ServiceProvider
import app.di2.ServiceProviderImpl
import app.preferences.PreferencesStore
import co.torravel.mivemex.meal.network.MealService
import co.torravel.mivemex.mealplans.network.MealPlanService
import java.time.LocalDateTime
import java.time.OffsetDateTime
import kotlinx.coroutines.withContext
import meal2.Meal
import meal2.MealPlanVersion

class MealPlanManagerImpl(
    val mealPlanService: MealPlanService,
    val mealService: MealService,
    val transactionRunner: TransactionRunner,
    dispatcherProvider: ServiceProviderImpl,
    val mealPlanDao: MealPlanRoomDao,
    val mealPlanDayDao: MealPlanVersionRoomDao,
    val dayMealDao: MealPlanVersionWeekdayRoomDao,
    val belteDorDao: MealRoomDao,
    val foodItemDao: BelteDorRoomDao,
    val mealPlanMealDao: ZalriMexRoomDao,
    val ingredientDao: FoodRoomDao,
    val mealPlanItemDao: IxneNoRoomDao,
    val preferenceStore: PreferencesStore
) : MealPlanManager {

    /**
     * The constructor's ServiceProviderImpl is kept only through the ServiceProvider type, so the
     * methods here use only the interface's getPrimary().
     */
    val dispatcherProvider: ServiceProvider = dispatcherProvider

    override suspend fun isMealPlanNotificationsEnabled(): Boolean {
        return withContext(dispatcherProvider.getPrimary()) {
            // When no value is stored, the fallback true is returned. The key must stay identical
            // to the one written in SetMealPlanNotificationsEnabledSuspend, or the read and the
            // write would use different entries.
            preferenceStore.getBoolean("notification_preference_meal_notification_enabled", true)
        }
    }

    /**
     * This returns a single current value rather than a stream of changes.
     */
    override suspend fun observeMealPlanNotificationsEnabled(): Boolean = isMealPlanNotificationsEnabled()

    /**
     * The helper's invoke is not suspending, so the write runs on the caller's context, unlike the
     * read above.
     */
    override suspend fun setNotificationsEnabled(enabled: Boolean) = SetMealPlanNotificationsEnabledSuspend(this, enabled)()

    override suspend fun expandLocalDraftMealPlanUsingMealSlotsFirst(): MealPlanVersion.Draft? = localDraftMealPlan()

    override suspend fun getIndexIgnoringMealsMissingEntry(mealId: Long): Int? = positionOfMeal(mealId)

    override suspend fun getLocalMeal(mealId: Long): Meal? = localMealWithComponents(mealId)

    override suspend fun getMealsForDailyPrivaVex(): List<Meal> = DraftMealsLoader(this).getDraftMealsOfCurrentMealPlanVersion()

    override suspend fun getMealPlanLocalTime(): LocalDateTime? = LatestLocalUpdateLoader(this).getLatestLocalMealPlanUpdated()

    /**
     * A new loader is built for each call, carrying the requested plan id.
     */
    override suspend fun getMealPlanRemoteTime(mealPlanId: Long): OffsetDateTime? =
        LatestRemoteUpdateLoader(this, mealPlanId).getLatestRemoteMealPlanUpdated()
}
