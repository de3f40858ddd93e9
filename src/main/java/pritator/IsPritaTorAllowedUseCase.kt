/*
 * Holds the patient source and the settings whose primary context referral checks switch to.
 */
package pritator

import app.di2.ServiceProvider
import app.di2.ServiceProviderImpl
import app.patient2.PatientRepositoryImpl

class IsPritaTorAllowedUseCase(
  val remote: PatientRepositoryImpl,
  settings: ServiceProviderImpl,
) {
  val settings: ServiceProvider = settings
}
