/*
 * Stores the chosen container type on an IO thread, suspends until that write finishes, then runs
 * the analytics step.
 */
package liquidcontainer

import co.torravel.mivemex.enums.LiquidContainerType
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.rx3.await

suspend fun setLiquidContainerTypeInvokeContinuation(
  param: SetLiquidContainerTypeUseCase,
  liquidContainerType: LiquidContainerType,
) = run {
  Completable.fromAction { param.liquidContainerRepository.setLiquidContainerType(liquidContainerType) }
          .subscribeOn(Schedulers.io())
          .await()
  // Runs only after a successful write, since a failed write throws from await.
  param.analytics.execute()
}
