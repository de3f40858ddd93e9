package physicalactivity.usecase

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.di2.ServiceProviderImpl
import app.network.ApiClientFactory
import co.torravel.mivemex.util.restclient.RxErrorHandlingCallAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import app.preferences.PreferencesStore
import co.torravel.mivemex.system.data.network.SystemService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import physicalactivity.manager.activityManager
import physicalactivity.manager.signedInRetrofit
import stubs.server.StubServer
import system.SystemManagerImpl

/** The activity catalogue: the bundled activities first, then the server's newer version. */
@RunWith(RobolectricTestRunner::class)
class SyncPhysicalActivitiesUseCaseTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val preferences = PreferencesStore(context.getSharedPreferences("catalogue-test", Context.MODE_PRIVATE))

    private fun sync(retrofit: Retrofit): List<String> = runBlocking {
        val manager = activityManager(context, retrofit, preferences)
        val system = SystemManagerImpl(ServiceProviderImpl(), retrofit.create(SystemService::class.java), preferences)
        SyncPhysicalActivitiesUseCase(ServiceProviderImpl(), manager, system).invoke()
        assertEquals(system.getLocalPhysicalActivityDatabaseVersion(), preferences.getInt("preferences.currentPhysicalActivityDatabaseLastVersion", 0))
        manager.getPhysicalActivitiesWithCode(arrayOf("walking", "running", "yoga")).map { it.physicalActivity.code }.sorted()
    }

    @Test
    fun theServersNewerCatalogueIsStoredAfterTheBundledOne() {
        val codes = sync(signedInRetrofit(StubServer.start().trimEnd('/') + "/"))
        // yoga comes only from the server, whose catalogue is version 3
        assertEquals(listOf("running", "walking", "yoga"), codes)
        assertEquals(3, preferences.getInt("preferences.currentPhysicalActivityDatabaseLastVersion", 0))
    }

    @Test
    fun withoutTheServerTheBundledCatalogueStaysAndItsVersionIsKept() {
        // nothing listens on port 9 of this machine
        val codes = sync(
            ApiClientFactory.createClient("http://127.0.0.1:9/", OkHttpClient(), RxErrorHandlingCallAdapterFactory.create(), GsonConverterFactory.create())
        )
        assertEquals(listOf("running", "walking"), codes)
        assertEquals(1, preferences.getInt("preferences.currentPhysicalActivityDatabaseLastVersion", 0))
    }
}
