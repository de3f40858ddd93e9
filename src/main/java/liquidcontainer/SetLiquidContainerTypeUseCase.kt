package liquidcontainer

import app.di2.ServiceProvider
import app.di2.ServiceProviderImpl
import app.waterintake.ScheduleDailyUseCase
import datasource.CachedSourceImpl
import datasource.LiquidContainerRepository

class SetLiquidContainerTypeUseCase(
  settings: ServiceProviderImpl,
  liquidContainerRepository: CachedSourceImpl,
  val analytics: ScheduleDailyUseCase,
) {
  /**
   * These properties expose the implementations through their interface types.
   */
  val settings: ServiceProvider = settings
  val liquidContainerRepository: LiquidContainerRepository = liquidContainerRepository
}
