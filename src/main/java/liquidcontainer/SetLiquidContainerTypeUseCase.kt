package liquidcontainer

import app.di2.ServiceProvider
import app.di2.ServiceProviderImpl
import app.waterintake.ScheduleDailyUseCase
import datasource.LiquidContainerRepository

class SetLiquidContainerTypeUseCase(
  settings: ServiceProviderImpl,
  val liquidContainerRepository: LiquidContainerRepository,
  val analytics: ScheduleDailyUseCase,
) {
  /**
   * This property exposes the implementation through its interface type.
   */
  val settings: ServiceProvider = settings
}
