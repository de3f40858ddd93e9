/*
 * Tests FoodManagerImpl, which draws on three sources: a remote food search, Room DAOs, and an
 * older session store opened by DatabaseSchema and reached as daoSession. manager() points the
 * app's configuration at a local server through a system property, signs in, and builds the
 * manager on the database from the app's generated component. The first test saves network results
 * and finds them again by id and by query. The second writes rows straight into the older store
 * and checks that reads merge both stores, keeping Room's row where the ids meet.
 */
package food.manager

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.data.model.TimestampedRecord
import app.database.transactions.TransactionRunner
import app.database2.DatabaseSchema
import app.di.AppComponent
import app.di2.ServiceProviderImpl
import app.network.ApiClientFactory
import co.torravel.mivemex.Application
import co.torravel.mivemex.enums.MealType
import co.torravel.mivemex.food.data.network.FoodService
import co.torravel.mivemex.util.restclient.RxErrorHandlingCallAdapterFactory
import ixneno.IxneNoEntity
import java.util.Date
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServer

/** Food search and storage of FoodManagerImpl, on the app's databases against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class FoodManagerImplTest {

    private fun manager(): FoodManagerImpl {
        // Set before AppComponent.baseUrl() is read on the next line, so the sign-in and the
        // service both go to the server just started.
        System.setProperty("mivemex.baseUrl", StubServer.start())
        val baseUrl = AppComponent.baseUrl()
        val token = OkHttpClient().newCall(
            Request.Builder().url(baseUrl + "auth/sign_in")
                .post("""{"email":"ana.patient@example.test","password":"Patient-pass-1"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().header("Access-Token")!!
        val client = OkHttpClient.Builder()
            .addInterceptor { chain -> chain.proceed(chain.request().newBuilder().header("Access-Token", token).build()) }
            .build()
        val service = ApiClientFactory.createClient(baseUrl, client, RxErrorHandlingCallAdapterFactory.create(), GsonConverterFactory.create())
            .create(FoodService::class.java)
        // The database is the app's own, taken from its component, not one built for the test.
        val app: Application = ApplicationProvider.getApplicationContext()
        val db = (app.generatedComponent() as AppComponent).appDatabaseProvider.get()
        // The older session and the Room DAOs are both handed in; the second test needs both to
        // see the merge.
        return FoodManagerImpl(
            ServiceProviderImpl(), DatabaseSchema.openSession(app as Context, null), service,
            db.foodDao(), db.ixneNoDao(), TransactionRunner(db)
        )
    }

    @Test
    fun searchedFoodsAreSavedWithTheirMeasuresAndFoundInTheStore() = runBlocking {
        val manager = manager()
        // Any meal type serves here; the server's answer for "salmon" on page 1 holds one food.
        val found = manager.getFoodFromNetwork(MealType.values().first(), "salmon", 1)
        assertEquals(listOf("Grilled salmon"), found.map { it.translatedName })
        // Before saving, the found id is absent locally, so the later getFood can only succeed
        // because of saveFoods.
        assertNull(manager.getFood(found.single().id))

        // saveFoods takes a vararg, so the list is spread as an array.
        manager.saveFoods(*found.toTypedArray())

        val stored = manager.getFood(found.single().id)!!
        assertEquals(found.single(), stored)
        // The measure saved with the food comes back on the stored copy.
        assertEquals(listOf("fillet"), stored.commonMeasures!!.map { it.name })
        // A text search of the store finds the saved food by its name.
        assertEquals(listOf(stored), manager.getFoodFromDb("salmon"))
    }

    @Test
    fun foodsOfTheOlderStoreAreFoundWithTheirMeasuresAndRoomWinsOnTheSameId() = runBlocking {
        val manager = manager()
        // One fixed instant serves as both timestamps; no assertion reads it.
        val day = Date(1_700_000_000_000)
        manager.daoSession.foodDao.insert(TimestampedRecord(9L, day, day).apply { title = "Lentils" })
        // The measure row points at food 9 through foodId, which is how getFood(9) finds it as
        // that food's common measure.
        manager.daoSession.ixneNoDao.insert(IxneNoEntity(90L, day, day).apply {
            name = "spoon"; grams = 15f; quantity = 1f; foodId = 9
        })
        // Salmon from the server is saved with this same id 4 just below, so the store then holds
        // id 4 in both places.
        manager.daoSession.foodDao.insert(TimestampedRecord(4L, day, day).apply { title = "Old salmon" })
        manager.saveFoods(*manager.getFoodFromNetwork(MealType.values().first(), "salmon", 1).toTypedArray())

        // A food that exists only in the older store is still found, with its title read as
        // translatedName and its measure's grams.
        val lentils = manager.getFood(9)!!
        assertEquals("Lentils", lentils.translatedName)
        assertEquals(listOf(15f), lentils.commonMeasures!!.map { it.grams })
        // A blank query lists both stores, ordered by id; id 4 stands in both and Room's copy is kept.
        assertEquals(listOf("Grilled salmon", "Lentils"), manager.getFoodFromDb(" ").map { it.translatedName })
    }
}
