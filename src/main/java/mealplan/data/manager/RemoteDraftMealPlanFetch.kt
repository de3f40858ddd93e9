/*
 * Fetches a draft meal plan from the server and converts the response into a Draft domain model,
 * paired with the server's unsaved-history flag. Timestamps are parsed as offset date-times and
 * converted to local date-times. A missing mealPlan yields null, while a missing id, timestamp,
 * version or version field fails on its non-null assertion.
 */
package mealplan.data.manager

import kotlinx.coroutines.rx3.await
import app.lambdas.LocalDateUtils
import java.time.DayOfWeek
import meal.mapper.MealMapper
import meal2.MealPlanVersion
import meal2.MealPlanVersion2
import meal2.RemoteMealPlanDraft
import transition.ViewUtils

internal suspend fun MealPlanManagerImpl.remoteDraftMealPlan(planId: Long): RemoteMealPlanDraft? {
    // await suspends until the Rx call completes and rethrows its error.
    val response = mealPlanService.getDraftMealPlan(planId, true).await()
    val mealPlanResponse = response.mealPlan ?: return null
    val id = mealPlanResponse.id!!
    val date = LocalDateUtils.toLocalDate(mealPlanResponse.beginDate)
    val recommendations = mealPlanResponse.recommendations
    val createdAt = ViewUtils.toLocalDateTime2(ViewUtils.parseOffsetDateTime(mealPlanResponse.createdAt!!))
    val updatedAt = ViewUtils.toLocalDateTime2(ViewUtils.parseOffsetDateTime(mealPlanResponse.updatedAt!!))
    val mealPlanVersionResponses = mealPlanResponse.mealPlanVersions
    val mealPlanVersions = mealPlanVersionResponses.map {
        val versionResponse = it!!
        // Server weekdays are zero-based: 0 becomes MONDAY and 6 SUNDAY via DayOfWeek.of(n + 1),
        // and anything outside 0..6 throws; the sorted set orders Monday first and drops
        // duplicates.
        MealPlanVersion2(
            id = versionResponse.id!!,
            createdAt = ViewUtils.toLocalDateTime2(ViewUtils.parseOffsetDateTime(versionResponse.createdAt!!)),
            updatedAt = ViewUtils.toLocalDateTime2(ViewUtils.parseOffsetDateTime(versionResponse.updatedAt!!)),
            weekdays = versionResponse.weekdays.map { DayOfWeek.of(it!! + 1) }.toSortedSet(),
            meals = versionResponse.meals.map { MealMapper.fromResponse(it!!) }
        )
    }
    val mealPlan = MealPlanVersion.Draft(
        id = id,
        beginDate = date,
        createdAt = createdAt,
        updatedAt = updatedAt,
        mealPlanVersions = mealPlanVersions,
        recommendations = recommendations
    )
    val hasUnsavedHistory = response.hasUnsavedHistory
    return RemoteMealPlanDraft(mealPlan, hasUnsavedHistory)
}
