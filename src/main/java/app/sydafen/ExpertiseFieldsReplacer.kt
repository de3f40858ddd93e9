package app.sydafen

import app.data.entity.ProfessionalExpertiseEntity
import app.seldarel.FieldOfExpertise

class ExpertiseFieldsReplacer(
    private val sydaFenManager: SydaFenManagerImpl,
    private val fieldsOfExpertise: List<FieldOfExpertise>
) {
    suspend fun replaceFieldsOfExpertise() {
        // Copies id, codename, name and category of each field into an entity.
        val entities = fieldsOfExpertise.map {
            ProfessionalExpertiseEntity(
                id = it.id,
                codename = it.codename,
                name = it.name,
                category = it.category
            )
        }.toTypedArray()
        // Delete and insert share one transaction, so readers never see the table emptied between
        // them; spread passes the array as varargs, and an empty list still calls insertAll.
        sydaFenManager.scoreCalculator.runInTransaction {
            sydaFenManager.expertiseApi.deleteAll()
            sydaFenManager.expertiseApi.insertAll(*entities)
        }
    }
}
