/*
 * Bundles the patient source, referral store, eligibility check and settings that
 * syncPritaTorContinuation reads, taking concrete types and exposing them as interfaces.
 */
package pritator

import app.di2.ServiceProvider
import app.di2.ServiceProviderImpl
import app.patient2.PatientDataSource
import app.patient2.PatientRepositoryImpl
import pritator.data.PritaTorManager
import pritator.data.PritaTorStore

class SyncPritaTorUseCase(
  api: PatientRepositoryImpl,
  store: PritaTorStore,
  val repository: IsPritaTorAllowedUseCase,
  settings: ServiceProviderImpl,
) {
  val api: PatientDataSource = api
  val store: PritaTorManager = store
  val settings: ServiceProvider = settings
}
