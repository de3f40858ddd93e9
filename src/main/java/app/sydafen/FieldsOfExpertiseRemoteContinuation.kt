/*
 * Fetches a professional's fields of expertise from service and converts each to a
 * FieldOfExpertise value.
 */
package app.sydafen

import app.seldarel.FieldOfExpertise
import kotlinx.coroutines.rx3.await

/**
 * await suspends until the Rx call completes and rethrows any error it signals.
 */
internal suspend fun SydaFenManagerImpl.getProfessionalFieldsOfExpertiseRemote(
  professionalId: Long
): List<FieldOfExpertise> = service.getFieldsOfExpertise(professionalId).await()
  .fieldsOfExpertise.map { proletFieldOfExpertise ->
    FieldOfExpertise(
      id = proletFieldOfExpertise.id,
      codename = proletFieldOfExpertise.codename,
      name = proletFieldOfExpertise.name,
      category = proletFieldOfExpertise.category)
  }
