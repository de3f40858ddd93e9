package patient.dashboard.data

import app.conversation2.ConversationMapper
import app.mivemex.jobs.MappingFunction
import app.mivemex.jobs.GoalSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.functions.Function

/**
 * Fetches the patient's goals and stores them in place of the stored ones, using the
 * repository's data source.
 */
internal class IndexedLoader(private val repository: ValueRepository) : Function<Long, Single<Any>> {
    // Fetches the goals for the id, switching schedulers between the two mapping steps.
    @Suppress("UNCHECKED_CAST")
    override fun apply(patientId: Long): Single<Any> {
        // This cast throws ClassCastException if the repository holds any other GoalSource.
        val dataSource = repository.dataSource as GoalSource
        return dataSource.service
            .index(patientId)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .map(ConversationMapper(dataSource, 1) as Function<Any, Any>)
            .observeOn(Schedulers.single())
            .map(MappingFunction(dataSource, 0) as Function<Any, Any>)
    }
}
