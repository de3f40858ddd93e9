/*
 * Maps each log id to the Completable of a remote delete by id, for use with flatMapCompletable.
 */
package waterintake

import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function

internal class LogIdToDeleteMapper(
  private val useCase: WaterIntakeLogObservable
) : Function<Long, CompletableSource> {
  override fun apply(logId: Long): CompletableSource {
    return useCase.api.deleteWaterIntakeLogById(logId)
  }
}
