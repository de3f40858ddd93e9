/*
 * Loads one page of stored patients for a fixed query, using RxJava. loadSingle asks the data
 * source for the page numbered by the key, with the requested load size, on the IO scheduler.
 * PatientPageMapper then turns the returned list into a Page keyed by the neighboring page
 * numbers. The query is fixed for each instance, so a changed query needs a new source.
 */
package patient.paging

import app.shared.PagingKeyResolver
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingSource.LoadResult.Page
import patient.data.mapping.PatientDataSource
import patient.ProfessionalPatient

internal class PatientPagingSource(
  private val patientsManager: PatientDataSource,
  private val query: String?,
) : PagingKeyResolver<@JvmSuppressWildcards ProfessionalPatient>() {

  override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, ProfessionalPatient>> {
    // The first load has no key and starts at page 0, so local page numbers begin at 0.
    val page = (params.key ?: 0)
    val loadSize = params.loadSize
    return patientsManager
      .loadPage(
        query = query,
        page = page,
        loadSize = loadSize,
      )
      .subscribeOn(Schedulers.io())
      .map {
        // A new mapper is built for each load so it keeps that load's page and loadSize.
        PatientPageMapper(
          page = page,
          loadSize = loadSize,
        )
          .apply(it)
      }
  }

  private class PatientPageMapper(
    private val page: Int,
    private val loadSize: Int,
  ) :
    Function<
        List<@JvmSuppressWildcards ProfessionalPatient>,
        LoadResult<Int, @JvmSuppressWildcards ProfessionalPatient>
      > {

    override fun apply(
      result: List<ProfessionalPatient>
    ): LoadResult<Int, @JvmSuppressWildcards ProfessionalPatient> {
      // Only an empty list ends appending; a short list still offers a next page. For example,
      // page 2 gives nextKey 3 and prevKey 1, while page 0 gives no prevKey.
      val nextPage: Int? = if (result.isNotEmpty()) page + 1 else null
      val prevPage = if (page > 0) page - 1 else null
      // itemsBefore counts loadSize items for every earlier page: page 2 with loadSize 20 reports
      // 40 items before it.
      return Page(
        data = result,
        prevKey = prevPage,
        nextKey = nextPage,
        itemsBefore = page * loadSize,
      )
    }
  }
}
