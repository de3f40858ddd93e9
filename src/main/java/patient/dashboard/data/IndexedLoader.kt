package patient.dashboard.data

import app.conversation2.ConversationMapper
import app.database.ResultHandler
import app.mivemex.jobs.MappingFunction
import app.mivemex.jobs.GoalSource
import Jh.d_2
import Jh.l_2
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.functions.Function

/**
 * Maps a patient id to its indexed entry using the repository's data source.
 */
internal class IndexedLoader(private val repository: ValueRepository) : Function<Long, Any> {
    // Fetches the entry for the id, switching schedulers between the two mapping steps.
    override fun apply(patientId: Long): Any {
        // This cast throws ClassCastException if the repository holds any other GoalSource.
        val dataSource = repository.dataSource as GoalSource
        return dataSource.service
            .index(patientId)
            .i(Schedulers.io())
            .f(Schedulers.computation())
            .let { l_2(it, ConversationMapper(dataSource, 1)) }
            .f(Schedulers.single())
            .let { l_2(it, MappingFunction(dataSource, 0)) }
            .let { d_2(it, ResultHandler()) }
    }
}
