/*
 * Builds a Paging flow of patients for a search query. The flow reads from the local store, and
 * PatientRemoteMediator fills that store from the server. getPagedPatientsBySession records the
 * query both in lastQuery and on the mediator, then wraps the shared factory in a new Pager. Each
 * source reads lastQuery only when it is created, so setting a query before the first load, or
 * invalidating the factory afterwards, is what makes later pages use it.
 */
package patient.paging

import androidx.paging.ExperimentalPagingApi
import androidx.paging.InvalidatingPagingSourceFactory
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import patient.data.mapping.PatientDataSource
import patient.data.mapping.PatientLocalDataSource
import patient.ProfessionalPatient

internal class PatientPagerHolder(
  patientsManager: PatientLocalDataSource,
  private val remoteMediator: PatientRemoteMediator,
) {

  var lastQuery: String? = null

  private val patientsManager: PatientDataSource = patientsManager

  /**
   * One factory is shared by every Pager this holder returns. Calling invalidate on it marks the
   * current sources invalid, and each replacement source is built with the lastQuery in effect at
   * that moment.
   */
  val pager =
    InvalidatingPagingSourceFactory<Int, ProfessionalPatient> {
      PatientPagingSource(
        patientsManager = patientsManager,
        query = lastQuery,
      )
    }

  /**
   * The stored patients that match [query], paged by [config]; the remote mediator brings the
   * server's pages for the same query into the store.
   */
  @OptIn(ExperimentalPagingApi::class)
  fun getPagedPatientsBySession(query: String?, config: PagingConfig): Flow<PagingData<ProfessionalPatient>> {
    // The query is set before the Pager is built, so the first source the factory makes and the
    // mediator's first load both see the new query.
    lastQuery = query
    remoteMediator.query = query
    return Pager(config = config, remoteMediator = remoteMediator, pagingSourceFactory = pager).flow
  }
}
