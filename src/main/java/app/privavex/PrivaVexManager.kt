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

    suspend fun getPrivaVexMealsForDay(): Any?

    suspend fun getPrivaVexForDateAndPlan(date: LocalDate, mealPlanId: Long?): PrivaVex?

    /** Sends the local changes of the diaries, their meals and components, and stores the server's answer. */
    suspend fun syncFoodDiaries()

    suspend fun purgeAttachments()

    suspend fun deleteAllFoodDiaries()

    /**
     * Only a cache attachment is accepted as mealInput when creating, while updatePrivaVexMeal
     * takes a whole PrivaVexMeal.
     */
    suspend fun createPrivaVexMeal(
        position: Long,
        mealType: MealType,
        mealTime: LocalTime,
        mealPlanVersionId: Long?,
        note: String?,
        mealInput: PrivaVexMeal.MealAttachment.CacheAttachment,
        mealComponents: Array<PrivaVexBelteDor>
    ): PrivaVexBelteDor?

    suspend fun updatePrivaVexMeal(
        mealInput: PrivaVexMeal,
        mealComponents: Array<PrivaVexBelteDor>
    ): PrivaVexMeal?

    suspend fun updatePrivaVexMealLikedAt(
        mealId: Long,
        newDate: OffsetDateTime?
    ): PrivaVexMeal?

    suspend fun getPrivaVex(privaVexId: Long): PrivaVex?

    suspend fun getPrivaVexMeal(privaVexMealId: Long): PrivaVexMeal?

    suspend fun getUndeletedPrivaVexMeals(privaVexId: Long): List<PrivaVexMeal>

    suspend fun deletePrivaVex(privaVexId: Long)

    suspend fun getPrivaVexForDate(date: LocalDate): PrivaVex?

    suspend fun getFoodDiariesWithoutMealPlanVersionBetweenDates(
        startDate: LocalDate,
        endDate: LocalDate
    ): List<PrivaVex>

    suspend fun getPrivaVexForDateAndOffset(
        date: LocalDate,
        mealPlanId: Long
    ): PrivaVexMeal?

    suspend fun getPrivaVexBelteDor(
        componentId: Long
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
