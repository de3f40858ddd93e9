/*
 * Bundles the fitness history reader with unit, patient and dispatcher sources. The constructor
 * takes concrete implementations, and callers reach them only through their interface-typed
 * properties.
 */
package app.fitness.history

import app.di2.ServiceProvider
import app.di2.ServiceProviderImpl
import app.patient2.PatientDataSource
import app.patient2.PatientRepositoryImpl
import prefs.UnitOfMeasurementManager
import prefs.UnitOfMeasurementManagerImpl

class FitnessDependencies(
  unitSource: UnitOfMeasurementManagerImpl,
  val fitnessRepository: FitnessHistoryReader,
  patientRepository: PatientRepositoryImpl,
  dispatchers: ServiceProviderImpl
) {
  val unitSource: UnitOfMeasurementManager = unitSource
  val patientRepository: PatientDataSource = patientRepository
  val dispatchers: ServiceProvider = dispatchers
}
