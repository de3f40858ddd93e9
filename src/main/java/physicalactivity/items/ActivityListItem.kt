package physicalactivity.items

import physicalactivity.LocalizedPhysicalActivity

/**
 * A row of the physical activity search: an activity of today's goal with its planned minutes, an
 * activity logged today with its logged minutes, or an activity of the catalog.
 */
sealed class ActivityListItem {
    abstract val activity: LocalizedPhysicalActivity

    data class ActivityWithDuration(override val activity: LocalizedPhysicalActivity, val minutes: Long) : ActivityListItem()

    data class ActivityWithMinutes(override val activity: LocalizedPhysicalActivity, val minutes: Int) : ActivityListItem()

    data class ActivityWithoutLog(override val activity: LocalizedPhysicalActivity) : ActivityListItem()
}
