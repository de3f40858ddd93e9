/*
 * Searches the exercise source by name with the filter text, in the language read from the app's
 * string resources, and wraps each match as a LocalizedPhysicalActivity.
 */
package physicalactivity.manager

import co.torravel.mivemex.R
import physicalactivity.LocalizedPhysicalActivity
import physicalactivity.mapper.toActivityEntity

internal class FilteredActivitiesSuspend(
    private val manager: PhysicalActivityManagerImpl,
    private val filter: String
) {
    suspend operator fun invoke(): List<LocalizedPhysicalActivity> {
        return manager.exerciseSource
            .searchByName(manager.context.getString(R.string.language), filter)
            .map {
                // Pairs the localized name and code with the converted parent activity.
                LocalizedPhysicalActivity(
                    it.localizedPhysicalActivityEntity.name,
                    it.localizedPhysicalActivityEntity.code,
                    it.physicalActivity.toActivityEntity()
                )
            }
    }
}
