/*
 * Bundles the syncer, daily scheduler, work scheduler and service provider used by the update and
 * delete coroutines.
 */
package waterintake

import app.di2.ServiceProvider
import app.scheduling.SyncScheduler
import app.waterintake.ScheduleDailyUseCase
import waterintake.WaterIntakeLogSyncer

internal class WaterIntakeLogDependencies(
  val api: WaterIntakeLogSyncer,
  val scheduler: ScheduleDailyUseCase,
  val workScheduler: SyncScheduler,
  val preferences: ServiceProvider
)
