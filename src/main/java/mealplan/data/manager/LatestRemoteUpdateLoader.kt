/*
 * Fetches one meal plan's latest remote update time by awaiting the Rx call and parses it into an
 * OffsetDateTime, returning null when the server sends none.
 */
package mealplan.data.manager

import kotlinx.coroutines.rx3.await
import java.time.OffsetDateTime
import transition.ViewUtils

class LatestRemoteUpdateLoader(private val manager: MealPlanManagerImpl, private val mealPlanId: Long) {

    suspend fun getLatestRemoteMealPlanUpdated(): OffsetDateTime? {
        val latestUpdateAt = manager.mealPlanService.getMealPlansLatestUpdateAt(mealPlanId).await()
        return latestUpdateAt.updatedAt?.let(ViewUtils::parseOffsetDateTime)
    }
}
