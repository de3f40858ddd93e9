/*
 * Reads every stored expertise entry and converts each to a FieldOfExpertise, copying all four
 * fields.
 */
package app.sydafen

import app.seldarel.FieldOfExpertise

internal suspend fun SydaFenManagerImpl.getProfessionalFieldsOfExpertiseLocal(): List<FieldOfExpertise> {
  return expertiseApi.getAll().map { tag -> FieldOfExpertise(id = tag.id, codename = tag.codename, name = tag.name, category = tag.category) }
}
