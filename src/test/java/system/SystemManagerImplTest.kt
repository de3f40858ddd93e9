/*
 * Checks SystemManagerImpl through its ImportCounterProvider interface against the server
 * StubServer starts. It uses a Retrofit built directly, with no token, and preferences stored in a
 * SharedPreferences file named "system". The local version comes from preferences and the remote
 * one from the server. A second manager reads the saved version back, which shows the value lives
 * in preferences and not in the instance.
 */
package system

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.di2.ServiceProviderImpl
import app.preferences.PreferencesStore
import co.torravel.mivemex.system.data.network.SystemService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class SystemManagerImplTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun manager(): SystemManagerImpl {
        // trimEnd and one added slash make sure the base URL ends in exactly one '/', which
        // Retrofit requires.
        val service = Retrofit.Builder()
            .baseUrl(StubServer.start().trimEnd('/') + "/")
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(SystemService::class.java)
        val preferences = PreferencesStore(context.getSharedPreferences("system", Context.MODE_PRIVATE))
        return SystemManagerImpl(ServiceProviderImpl(), service, preferences)
    }

    @Test
    fun catalogueVersionIsReadFromTheServerAndKeptLocally() = runBlocking {
        val provider: ImportCounterProvider = manager()
        // Nothing stored yet reads as version 0.
        assertEquals(0, provider.getLocalPhysicalActivityDatabaseVersion())
        val remote = provider.getRemotePhysicalActivityVersion()
        assertEquals(3, remote)
        provider.saveLocalPhysicalActivityVersion(remote)
        // A fresh manager over the same preferences file reads 3, so the version was persisted.
        assertEquals(3, manager().getLocalPhysicalActivityDatabaseVersion())
    }
}
