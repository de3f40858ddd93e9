/*
 * Builds the activity list for a search query. A null or blank query starts three lookups at once:
 * activities chosen in today's goal with their target minutes, today's manually logged activities,
 * and the result of searchByName with no query. These are merged in that order, and logged items
 * whose activity already appears from the goal are dropped. Any other query returns only the
 * name-filtered items.
 */
package physicalactivity.usecase

import app.di2.ServiceProviderImpl
import app.lambdas.LocalDateUtils
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import physicalactivity.items.ActivityListItem
import physicalactivity.PhysicalActivityLog
import physicalactivity.manager.PhysicalActivityManagerImpl
import java.time.LocalDate
import java.time.LocalDateTime
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class SearchPhysicalActivitiesUseCase(private val  localStore : ServiceProviderImpl, private val  remoteSource : PhysicalActivityManagerImpl) {
    suspend operator fun invoke(query: String?): List<ActivityListItem> = coroutineScope {
        if (query.isNullOrBlank()) {
            val searchAll = async { searchByName(null) }
            val todayA = async { loadToday() }
            val dayA = async { loadDayActivities() }
            // awaitAll keeps the order of the deferred list, so the destructured names line up
            // with the three async calls.
            val (searchAllResult, todayResult, dayResult) = listOf(searchAll, todayA, dayA).awaitAll()

            // Goal activities first, then logged activities not already listed, then the full list
            buildList<ActivityListItem> {
                addAll(todayResult)
                // Matching uses equality of the activity objects. Only the goal items are checked,
                // so the searchAll items are added whether or not they repeat.
                addAll(dayResult.filter { aDay ->
                    todayResult.none { aToday -> aToday.activity == aDay.activity }
                })
                addAll(searchAllResult)
            }
        } else {
            searchByName(query)
        }
    }

    private suspend fun loadToday(): List<ActivityListItem> {
        val goal = remoteSource.getGoal(LocalDate.now())

        if (goal != null) {
            // Every choice of every component is kept. A code chosen in two components therefore
            // yields two items; distinct only narrows the fetch.
            val chosenActivities = goal.physicalActivityComponents.map { it.physicalActivityComponentChoices }
                .flatten()
            val chosenActivityCodes = chosenActivities.map { it.physicalActivityCode }
                .distinct()
            val activities = remoteSource.getPhysicalActivitiesWithCode(chosenActivityCodes.toTypedArray())
            val logs = chosenActivities.mapNotNull { aChosenActivity ->
                val activity = activities.firstOrNull { it.physicalActivity.code == aChosenActivity.physicalActivityCode }
                // toLong truncates to whole minutes, so 90 seconds becomes 1.
                val duration = aChosenActivity.durationInSeconds.toDuration(DurationUnit.SECONDS).toLong(DurationUnit.MINUTES)
                if (activity != null) {
                    ActivityListItem.ActivityWithDuration(activity, duration)
                } else {
                    // Choices whose code has no fetched activity are left out by mapNotNull.
                    null
                }
            }

            return logs
        } else {
            return listOf()
        }
    }

    private suspend fun loadDayActivities(): List<ActivityListItem> {
        val todayTime = LocalDateTime.now()
        val todayStart = LocalDateUtils.rangeStart(todayTime.toLocalDate())
        val todayEnd = LocalDateUtils.rangeEnd(todayStart)
        val logs = remoteSource.getPhysicalActivityLogsInRange(todayStart, todayEnd)
            .filter { !it.isAutomaticLog }.sortedWith(ActivityComparator<PhysicalActivityLog>()).distinctBy { it.physicalActivityCode }
        val activityCodes = logs.map { it.physicalActivityCode }
        val activites = remoteSource.getPhysicalActivitiesWithCode(activityCodes.toTypedArray())

        return logs.mapNotNull {
            val activity = activites.firstOrNull { activity -> activity.physicalActivity.code == it.physicalActivityCode }

            if (activity != null) {
                ActivityListItem.ActivityWithMinutes(activity, it.durationInMinutes)
            } else {
                null
            }
        }
    }

    suspend fun searchByName(query: String?): List<ActivityListItem> {
        // A null query is passed on as an empty string.
        val activities = remoteSource.getFilteredActivities(query ?: "")

        return activities.map {
            ActivityListItem.ActivityWithoutLog(
                it
            )
        }

    }
}
