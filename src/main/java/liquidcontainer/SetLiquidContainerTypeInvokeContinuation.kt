package liquidcontainer

import co.torravel.mivemex.enums.LiquidContainerType
import reactive.completable.CallableAction
import reactive.coroutines.await
import reactive.schedulers.WorkerPools

/**
 * The analytics step runs only after the awaited write has completed.
 */
suspend fun setLiquidContainerTypeInvokeContinuation(
  param: SetLiquidContainerTypeUseCase,
  liquidContainerType: LiquidContainerType,
) = run {
  // The write runs on the io pool, keeping it off the caller's thread.
  CallableAction { param.liquidContainerRepository.setLiquidContainerType(liquidContainerType) }
          .subscribeOn(WorkerPools.io)
          .await()
  param.analytics.execute()
}
