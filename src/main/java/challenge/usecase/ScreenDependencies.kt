/*
 * Exposes four concrete implementations through interface-typed properties, so code holding this
 * object sees only ChallengeRepository, ServiceProvider, PatientDataSource and ActivityTracker.
 */
package challenge.usecase

import app.challenge.manager.ChallengeManagerImpl
import app.challenge.manager.ChallengeRepository
import app.di2.ServiceProvider
import app.di2.ServiceProviderImpl
import app.patient2.PatientDataSource
import app.patient2.PatientRepositoryImpl

class ScreenDependencies(
    challengeManager: ChallengeManagerImpl,
    activityTracker: ActivityTracker,
    serviceProvider: ServiceProviderImpl,
    patientRepository: PatientRepositoryImpl
) {
    /**
     * Each property holds the same instance that was passed in, and the constructor parameters are
     * not kept anywhere else.
     */
    val repository: ChallengeRepository = challengeManager
    val session: ServiceProvider = serviceProvider
    val store: PatientDataSource = patientRepository
    val tracker: ActivityTracker = activityTracker
}
