/*
 * Syncs the measurement, workout and unit repositories in that order, then refreshes the current
 * time and turns refreshing off.
 */
package physicalactivity.viewmodel

class SyncAllJob(private val viewModel: PhysicalActivitiesViewModel) {
    suspend fun syncAll() = viewModel.run {
        measurementRepository.sync()
        workoutRepository.sync()
        unitRepository.sync()
        refreshCurrentTime()
        setRefreshing(false)
    }
}
