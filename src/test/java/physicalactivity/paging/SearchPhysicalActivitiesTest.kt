package physicalactivity.paging

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di2.ServiceProviderImpl
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import physicalactivity.items.ActivityListItem

/**
 * The physical activity search as its pager runs it: the mediator's refresh syncs the catalog from the
 * server, then the paging source answers a query with the catalog's matching activities.
 */
@OptIn(ExperimentalPagingApi::class)
@RunWith(RobolectricTestRunner::class)
class SearchPhysicalActivitiesTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val component get() = app.generatedComponent() as AppComponent

    @Test
    fun aQueryFindsTheCatalogsActivitiesByName() = runBlocking {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        val mediator = SearchPhysicalActivitiesMediator(component.syncPhysicalActivitiesUseCase(), ServiceProviderImpl())
        val state = PagingState<Any, ActivityListItem>(emptyList(), null, PagingConfig(Int.MAX_VALUE, enablePlaceholders = false), 0)
        assertTrue(mediator.load(LoadType.REFRESH, state) is RemoteMediator.MediatorResult.Success)

        val page = SearchPhysicalActivitiesPagingSource(component.searchPhysicalActivitiesUseCase(), "run")
            .load(PagingSource.LoadParams.Refresh(null, Int.MAX_VALUE, false)) as PagingSource.LoadResult.Page
        assertEquals(listOf("running"), page.data.map { (it as ActivityListItem.ActivityWithoutLog).activity.physicalActivity.code })
    }
}
