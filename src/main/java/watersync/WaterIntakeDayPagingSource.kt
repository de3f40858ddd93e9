package watersync

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.waterintake3.WaterIntakeLogEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import waterintake.WaterIntakeLogSyncer

/**
 * The water intake screen's list of one day: the stored logs of the notifier's selected day, in
 * one page. The notifier's handler invalidates it when the logs change.
 */
class WaterIntakeDayPagingSource(
    private val logs: WaterIntakeLogSyncer,
    notifier: WaterIntakeChangeNotifier,
) : PagingSource<Int, WaterIntakeLogEntity>() {
    private val date = notifier.selectedDate

    init {
        val reload = Runnable { invalidate() }
        notifier.handler.callbacks.add(reload)
        registerInvalidatedCallback { notifier.handler.callbacks.remove(reload) }
    }

    override fun getRefreshKey(state: PagingState<Int, WaterIntakeLogEntity>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, WaterIntakeLogEntity> =
        try {
            LoadResult.Page(withContext(Dispatchers.IO) { logs.sync(date).blockingGet() }, null, null)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
}
