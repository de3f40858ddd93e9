package app.sydafen

import country.ProfessionalCountry
import app.data.entity.ProfessionalAvailableCountryEntity

private suspend fun SydaFenManagerImpl.cleanAndInsertAvailableCountries(
  countries: List<ProfessionalCountry>
) {
  // Delete and insert share one transaction, so readers never see the table emptied between them.
  transactionRunner.runInTransaction {
    tagDao.deleteAllTags()
    tagDao.insertAll(*countries.map { country ->
      ProfessionalAvailableCountryEntity(
        id = country.id,
        codeName = country.code
      )
    }.toTypedArray())
  }
}
