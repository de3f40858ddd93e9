package app.privavex

import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di2.ServiceProviderImpl
import app.network.ApiClientFactory
import co.torravel.mivemex.Application
import co.torravel.mivemex.enums.MealType
import co.torravel.mivemex.privavex.data.network.PrivaVexMealService
import co.torravel.mivemex.privavex.data.network.PrivaVexService
import co.torravel.mivemex.util.restclient.RxErrorHandlingCallAdapterFactory
import java.time.LocalDate
import java.time.LocalTime
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import photo.file.FileManager
import privavex.PrivaVexBelteDor
import privavex.PrivaVexZalriMex
import privavex.usecase.GetOrCreatePrivaVexAtDateUseCase
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServer

/** The food diary: meals added to the day's diary, deleted, and synced with the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class PrivaVexManager2Test {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val component get() = app.generatedComponent() as AppComponent
    private val day = LocalDate.of(2026, 3, 9)

    private fun grams(foodId: Long, grams: Float) =
        PrivaVexBelteDor(null, null, null, PrivaVexZalriMex(foodId, PrivaVexZalriMex.Measure.Grams(grams), null, null))

    private suspend fun PrivaVexManager.addMeal(note: String, vararg components: PrivaVexBelteDor) =
        createPrivaVexMeal(
            GetOrCreatePrivaVexAtDateUseCase(ServiceProviderImpl(), this)(day, null)!!.id,
            MealType.BREAKFAST, LocalTime.of(8, 30), null, note, null, arrayOf(*components)
        )

    /** The manager on the signed-in patient's session (the app's Retrofit sends no session header yet). */
    private fun signedInManager(): PrivaVexManager2 {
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
        val retrofit = ApiClientFactory.createClient(baseUrl, client, RxErrorHandlingCallAdapterFactory.create(), GsonConverterFactory.create())
        return PrivaVexManager2(
            ServiceProviderImpl(), app.session, FileManager(app.contentResolver, ServiceProviderImpl()),
            retrofit.create(PrivaVexMealService::class.java), app.filesDir, component.createPreferenceStore(),
            retrofit.create(PrivaVexService::class.java), component.foodManagerProvider.get()
        )
    }

    @Test
    fun aMealAddedToTheDayIsStoredInThatDaysDiaryWithItsFoods() = runBlocking {
        val manager: PrivaVexManager = component.privaVexManagerProvider.get()

        val meal = manager.addMeal("toast", grams(7, 150f))
        val second = manager.addMeal("coffee")

        val diary = manager.getPrivaVexForDate(day)!!
        assertEquals(listOf(diary.id, diary.id), listOf(meal.privaVexId, second.privaVexId))
        val stored = manager.getPrivaVex(meal.id)!!
        assertEquals(listOf("toast", LocalTime.of(8, 30), MealType.BREAKFAST), listOf(stored.comment, stored.time, stored.mealType))
        val food = manager.getUndeletedPrivaVexMeals(meal.id).single()
        assertEquals(PrivaVexZalriMex.Measure.Grams(150f), food.choice!!.measure)
        assertEquals(7L, food.choice!!.foodId)
        assertTrue(manager.hasFoodDiaries())
    }

    @Test
    fun deletingAMealNeverSyncedRemovesItAndItsFoods() = runBlocking {
        val manager: PrivaVexManager = component.privaVexManagerProvider.get()
        val meal = manager.addMeal("toast", grams(7, 150f))

        manager.deletePrivaVex(meal.id)

        assertNull(manager.getPrivaVex(meal.id))
        assertEquals(0L, app.session.privaVexBelteDorDao.count())
        assertEquals(0L, app.session.zalriMexDao.count())
    }

    @Test
    fun syncSendsTheNewMealAndStoresTheServerIds() = runBlocking {
        val manager = signedInManager()
        val meal = manager.addMeal("toast", grams(7, 150f))

        manager.syncFoodDiaries()

        val synced = manager.getPrivaVex(meal.id)!!
        assertNotNull(synced.remoteId)
        assertNotNull(manager.getPrivaVexForDate(day)!!.remoteId)
        assertEquals(1, manager.getUndeletedPrivaVexMeals(meal.id).count { it.remoteId != null })
        // The answer also brings the patient's diary that the server already had (the seed's).
        assertNotNull(manager.getPrivaVexForDate(LocalDate.of(2026, 12, 13)))
        assertEquals(2L, app.session.privaVexMealDao.count())

        // A synced meal that is deleted is kept as pending until the next sync removes it.
        manager.deletePrivaVex(meal.id)
        assertEquals(2L, app.session.privaVexMealDao.count())
        manager.syncFoodDiaries()
        assertNull(manager.getPrivaVex(meal.id))
        assertEquals(1L, app.session.privaVexMealDao.count())
    }
}
