package app.privavex

import co.torravel.mivemex.enums.MealType
import privavex.PrivaVex
import privavex.PrivaVexMeal
import privavex.PrivaVexBelteDor
import java.io.File
import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime

/**
 * Suspending access to stored food diaries, their meals, meal components and attachment files.
 */
interface PrivaVexManager {
    suspend fun hasFoodDiaries(): Boolean

    /** One diary meal component with its choice, by its local id. */
    suspend fun getPrivaVexMealsForDay(privaVexBelteDorId: Long): PrivaVexBelteDor?

    suspend fun getPrivaVexForDateAndPlan(date: LocalDate, mealPlanId: Long?): PrivaVex?

    /** Sends the local changes of the diaries, their meals and components, and stores the server's answer. */
    suspend fun syncFoodDiaries()

    suspend fun purgeAttachments()

    suspend fun deleteAllFoodDiaries()

    /**
     * Only a cache attachment (or none) is accepted when creating, while updatePrivaVexMeal
     * takes a whole PrivaVexMeal.
     */
    suspend fun createPrivaVexMeal(
        privaVexId: Long,
        mealType: MealType,
        timeStamp: LocalTime,
        mealId: Long?,
        comment: String?,
        attachment: PrivaVexMeal.MealAttachment.CacheAttachment?,
        components: Array<PrivaVexBelteDor>
    ): PrivaVexMeal

    suspend fun updatePrivaVexMeal(
        meal: PrivaVexMeal,
        components: Array<PrivaVexBelteDor>
    ): PrivaVexMeal

    /** Stores or clears a professional's like on the diary meal with this remote id. */
    suspend fun updatePrivaVexMealLikedAt(
        mealId: Long,
        newDate: OffsetDateTime?
    ): PrivaVexMeal?

    /** The diary meal with this local id. */
    suspend fun getPrivaVex(privaVexMealId: Long): PrivaVexMeal?

    /** The diary with this local id. */
    suspend fun getPrivaVexMeal(privaVexId: Long): PrivaVex?

    /** The components of a diary meal that are not marked deleted. */
    suspend fun getUndeletedPrivaVexMeals(privaVexMealId: Long): List<PrivaVexBelteDor>

    /** Deletes the diary meal with this local id (marked for the sync once it has a remote id). */
    suspend fun deletePrivaVex(privaVexMealId: Long)

    suspend fun getPrivaVexForDate(date: LocalDate): PrivaVex?

    suspend fun getFoodDiariesWithoutMealPlanVersionBetweenDates(
        startDate: LocalDate,
        endDate: LocalDate
    ): List<PrivaVex>

    suspend fun getPrivaVexForDateAndOffset(
        date: LocalDate,
        mealPlanId: Long
    ): PrivaVexMeal?

    /** The meals of a diary that are not marked deleted. */
    suspend fun getPrivaVexMeals(privaVexId: Long): List<PrivaVexMeal>

    /** The components of a diary meal, those marked deleted included. */
    suspend fun getPrivaVexBelteDor(
        privaVexMealId: Long
    ): List<PrivaVexBelteDor>

    /**
     * Both the meal plan id and the meal id are needed for the lookup.
     */
    suspend fun getPrivaVexByMealPlan(
        mealPlanId: Long,
        privaVexMealId: Long
    ): PrivaVexMeal?

    fun getAttachmentsDirectory(): File
}
