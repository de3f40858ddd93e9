package patient.paging

import androidx.paging.InvalidatingPagingSourceFactory
import patient.data.mapping.PatientDataSource
import patient.data.mapping.PatientLocalDataSource
import patient.ProfessionalPatient

internal class PatientPagerHolder(patientsManager: PatientLocalDataSource) {

  var lastQuery: String? = null

  private val patientsManager: PatientDataSource = patientsManager

  /**
   * Each invalidation builds a new source that reads `lastQuery` at that moment, so set
   * `lastQuery` before invalidating.
   */
  val pager =
    InvalidatingPagingSourceFactory<Int, ProfessionalPatient> {
      PatientPagingSource(
        patientsManager = patientsManager,
        query = lastQuery,
      )
    }
}
