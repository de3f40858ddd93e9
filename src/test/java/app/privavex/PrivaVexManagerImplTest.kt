/*
 * Exercises the food diary manager on the Robolectric app's database. Meals are created in a fixed
 * day's diary, then updated, liked, deleted, synced and cleared of photos, with results checked
 * through the manager and the session's DAOs. Most tests use the component's manager. The sync and
 * photo tests build one by hand on a client that adds an Access-Token obtained by signing in to
 * StubServer. Every meal made by addMeal lands in the same diary, so diary ids can be compared
 * across meals.
 */
package app.privavex

import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di2.ServiceProviderImpl
import app.network.ApiClientFactory
import co.torravel.mivemex.Application
import co.torravel.mivemex.enums.MealType
import co.torravel.mivemex.privavex.data.network.PrivaVexMealService
import co.torravel.mivemex.privavex.data.network.PrivaVexService
import co.torravel.mivemex.privavex.domain.model.PrivaVexMealEditable
import co.torravel.mivemex.util.restclient.RxErrorHandlingCallAdapterFactory
import java.io.File
import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import photo.file.FileManager
import privavex.PrivaVexBelteDor
import privavex.PrivaVexMeal
import privavex.PrivaVexZalriMex
import privavex.usecase.DeletePrivaVexMealUseCase
import privavex.usecase.GetOrCreatePrivaVexAtDateUseCase
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServer

/** The food diary: meals added to the day's diary, deleted, and synced with the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class PrivaVexManagerImplTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val component get() = app.generatedComponent() as AppComponent
    /**
     * Every helper-created meal and every diary lookup in these tests uses this day.
     */
    private val day = LocalDate.of(2026, 3, 9)

    /**
     * A food component given only by food id and a gram weight, with every other field left null.
     */
    private fun grams(foodId: Long, grams: Float) =
        PrivaVexBelteDor(null, null, null, PrivaVexZalriMex(foodId, PrivaVexZalriMex.Measure.Grams(grams), null, null))

    /**
     * Gets or creates the day's diary first, so all meals added this way share one diary, and the
     * !! fails the test on a null diary. Each is a breakfast at 8:30, and its components are
     * passed as an array, empty when none are given.
     */
    private suspend fun PrivaVexManager.addMeal(note: String, vararg components: PrivaVexBelteDor) =
        createPrivaVexMeal(
            GetOrCreatePrivaVexAtDateUseCase(ServiceProviderImpl(), this)(day, null)!!.id,
            MealType.BREAKFAST, LocalTime.of(8, 30), null, note, null, arrayOf(*components)
        )

    /** The manager on the signed-in patient's session (the app's Retrofit sends no session header yet). */
    private fun signedInManager(): PrivaVexManagerImpl {
        // The server is started and its URL set before AppComponent.baseUrl() is read on the next
        // line.
        System.setProperty("mivemex.baseUrl", StubServer.start())
        val baseUrl = AppComponent.baseUrl()
        // Signs in with a plain OkHttpClient and takes the Access-Token response header. The !!
        // fails fast if the server sends none.
        val token = OkHttpClient().newCall(
            Request.Builder().url(baseUrl + "auth/sign_in")
                .post("""{"email":"ana.patient@example.test","password":"Patient-pass-1"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().header("Access-Token")!!
        // OkHttp's header() replaces any Access-Token already on a request, so every call carries
        // this token.
        val client = OkHttpClient.Builder()
            .addInterceptor { chain -> chain.proceed(chain.request().newBuilder().header("Access-Token", token).build()) }
            .build()
        // The Retrofit gets the Rx error-handling adapter and the Gson converter, and both
        // services below are created from it.
        val retrofit = ApiClientFactory.createClient(baseUrl, client, RxErrorHandlingCallAdapterFactory.create(), GsonConverterFactory.create())
        // The session, a FileManager, the component's preference store and its food manager are
        // passed in, so storage goes to the same database the tests inspect.
        return PrivaVexManagerImpl(
            ServiceProviderImpl(), app.session, FileManager(app.contentResolver, ServiceProviderImpl()),
            retrofit.create(PrivaVexMealService::class.java), app.filesDir, component.createPreferenceStore(),
            retrofit.create(PrivaVexService::class.java), component.foodManagerProvider.get()
        )
    }

    @Test
    fun aMealAddedToTheDayIsStoredInThatDaysDiaryWithItsFoods() = runBlocking {
        val manager: PrivaVexManager = component.privaVexManagerProvider.get()

        // The first meal holds 150 g of food 7; the second has no foods.
        val meal = manager.addMeal("toast", grams(7, 150f))
        val second = manager.addMeal("coffee")

        val diary = manager.getPrivaVexForDate(day)!!
        // Both meals report the diary's id because addMeal goes through get-or-create for the same
        // day.
        assertEquals(listOf(diary.id, diary.id), listOf(meal.privaVexId, second.privaVexId))
        val stored = manager.getPrivaVex(meal.id)!!
        assertEquals(listOf("toast", LocalTime.of(8, 30), MealType.BREAKFAST), listOf(stored.comment, stored.time, stored.mealType))
        val food = manager.getUndeletedPrivaVexMeals(meal.id).single()
        // The stored measure equals Grams(150f) by value.
        assertEquals(PrivaVexZalriMex.Measure.Grams(150f), food.choice!!.measure)
        assertEquals(7L, food.choice!!.foodId)
        assertTrue(manager.hasFoodDiaries())
    }

    @Test
    fun updatingAMealKeepsTheUnchangedFoodsChangesTheOthersAndDropsTheRemovedOnes() = runBlocking {
        val manager: PrivaVexManager = component.privaVexManagerProvider.get()
        val meal = manager.addMeal("toast", grams(7, 150f), grams(8, 50f))
        // Sorting by food id puts food 7 first, as kept, and food 8 second, as changed. The
        // destructuring needs at least two foods.
        val (kept, changed) = manager.getUndeletedPrivaVexMeals(meal.id).sortedBy { it.choice!!.foodId }

        // Passes the meal with a new comment and time, food 7 untouched, food 8 at 80 g, and a new
        // food 9 at 20 g.
        val updated = manager.updatePrivaVexMeal(
            meal.copy(comment = "toast and jam", time = LocalTime.of(9, 0)),
            arrayOf(kept, changed.copy(choice = changed.choice!!.copy(measure = PrivaVexZalriMex.Measure.Grams(80f))), grams(9, 20f))
        )

        assertEquals("toast and jam" to LocalTime.of(9, 0), updated.comment to updated.time)
        val foods = manager.getUndeletedPrivaVexMeals(meal.id)
        // After the update, food 7 stays at 150 g, food 8 goes from 50 g to 80 g, and food 9 is
        // added at 20 g.
        assertEquals(
            mapOf(7L to 150f, 8L to 80f, 9L to 20f),
            foods.associate { it.choice!!.foodId to it.choice!!.measure.quantityInGrams }
        )
        // The unchanged food keeps its row id instead of being inserted again.
        assertEquals(kept.id, foods.single { it.choice!!.foodId == 7L }.id)

        // Passing only the kept food drops foods 8 and 9 from the meal.
        manager.updatePrivaVexMeal(updated, arrayOf(kept))
        assertEquals(listOf(kept), manager.getUndeletedPrivaVexMeals(meal.id))
        // The foods taken off a meal that was never synced go with their rows.
        assertEquals(1L, app.session.privaVexBelteDorDao.count())
        // One row in each table shows that the removed components and their choices were deleted
        // outright.
        assertEquals(1L, app.session.zalriMexDao.count())
    }

    @Test
    fun aProfessionalsLikeIsStoredOnTheMealAndAnUnlikeClearsIt() = runBlocking {
        val manager: PrivaVexManager = component.privaVexManagerProvider.get()
        val meal = manager.addMeal("toast")
        // The like names the meal by its id on the server.
        app.session.privaVexMealDao.run { update(load(meal.id).apply { remoteId = 900L }) }

        // A timestamp marks the meal liked, and the call returns the updated meal.
        assertTrue(manager.updatePrivaVexMealLikedAt(900L, OffsetDateTime.parse("2026-03-09T10:00:00Z"))!!.hasLike)
        assertTrue(manager.getPrivaVex(meal.id)!!.hasLike)
        // A null time clears the like.
        manager.updatePrivaVexMealLikedAt(900L, null)
        assertFalse(manager.getPrivaVex(meal.id)!!.hasLike)
        // Looking the meal up by its local id instead of the server id finds nothing and returns
        // null.
        assertNull(manager.updatePrivaVexMealLikedAt(meal.id, null))
    }

    @Test
    fun deletingAMealNeverSyncedRemovesItAndItsFoods() = runBlocking {
        val manager: PrivaVexManager = component.privaVexManagerProvider.get()
        val meal = manager.addMeal("toast", grams(7, 150f))

        manager.deletePrivaVex(meal.id)

        assertNull(manager.getPrivaVex(meal.id))
        // Zero rows in both tables: deleting an unsynced meal also removes its components and
        // their choices.
        assertEquals(0L, app.session.privaVexBelteDorDao.count())
        assertEquals(0L, app.session.zalriMexDao.count())
    }

    @Test
    fun deletingAMealFromTheEditorAlsoDeletesItsStoredPhoto() = runBlocking {
        val manager: PrivaVexManager = component.privaVexManagerProvider.get()
        // The photo is written into the manager's attachments directory, and one byte is enough
        // for the existence check.
        val photo = File(manager.getAttachmentsDirectory().apply { mkdirs() }, "meal.jpeg").apply { writeBytes(byteArrayOf(1)) }
        val diary = GetOrCreatePrivaVexAtDateUseCase(ServiceProviderImpl(), manager)(day, null)!!
        val meal = manager.createPrivaVexMeal(
            diary.id, MealType.LUNCH, LocalTime.of(13, 0), null, null,
            PrivaVexMeal.MealAttachment.CacheAttachment(Uri.fromFile(photo).toString()), emptyArray()
        )
        // The editable form needs only the meal's id, type and date-time here; every other field
        // is empty.
        val editable = PrivaVexMealEditable(
            meal.id, meal.mealType, day.atTime(meal.time), null, null, null, null, false, emptyList(), emptySet()
        )

        // One call of the use case both removes the meal and deletes its photo file, as the two
        // checks below confirm.
        DeletePrivaVexMealUseCase(ServiceProviderImpl(), manager, FileManager(app.contentResolver, ServiceProviderImpl()))(editable)

        assertNull(manager.getPrivaVex(meal.id))
        assertFalse(photo.exists())
    }

    @Test
    fun syncSendsTheNewMealAndStoresTheServerIds() = runBlocking {
        val manager = signedInManager()
        val meal = manager.addMeal("toast", grams(7, 150f))

        manager.syncFoodDiaries()

        val synced = manager.getPrivaVex(meal.id)!!
        assertNotNull(synced.remoteId)
        assertNotNull(manager.getPrivaVexForDate(day)!!.remoteId)
        // After the sync the meal, the day's diary and its one component all hold server ids.
        assertEquals(1, manager.getUndeletedPrivaVexMeals(meal.id).count { it.remoteId != null })
        // The answer also brings the patient's diary that the server already had (the seed's, two days ago).
        assertNotNull(manager.getPrivaVexForDate(LocalDate.now().minusDays(2)))
        // Two meals in total: the new one and the one in the server's seeded diary.
        assertEquals(2L, app.session.privaVexMealDao.count())

        // A synced meal that is deleted is kept as pending until the next sync removes it.
        manager.deletePrivaVex(meal.id)
        // Still two rows after the delete, because the synced meal stays stored as pending.
        assertEquals(2L, app.session.privaVexMealDao.count())
        manager.syncFoodDiaries()
        assertNull(manager.getPrivaVex(meal.id))
        // The second sync removes it, leaving only the seeded meal.
        assertEquals(1L, app.session.privaVexMealDao.count())
    }

    @Test
    fun aSyncThatBringsNothingNewKeepsTheCursor() = runBlocking {
        val manager = signedInManager()
        val preferences = component.createPreferenceStore()
        manager.syncFoodDiaries()
        // A successful sync stores its cursor under this preference key.
        val cursor = preferences.getString("last_food_diary_updated_at_synced")
        assertNotNull(cursor)

        manager.syncFoodDiaries()

        // An unchanged value shows that a sync bringing nothing new leaves the cursor where it
        // was.
        assertEquals(cursor, preferences.getString("last_food_diary_updated_at_synced"))
    }

    @Test
    fun aRefusedSyncKeepsTheLocalChangesForTheNextOne() = runBlocking {
        System.setProperty("mivemex.baseUrl", StubServer.start())
        // The app's own Retrofit, with no signed-in session: the server refuses the sync.
        val manager: PrivaVexManager = component.privaVexManagerProvider.get()
        val meal = manager.addMeal("toast", grams(7, 150f))

        // runCatching turns the refused sync's exception into a value; it only needs to be
        // non-null.
        assertNotNull(runCatching { manager.syncFoodDiaries() }.exceptionOrNull())

        assertNull(manager.getPrivaVex(meal.id)!!.remoteId)
        assertEquals(listOf(meal.privaVexId), app.session.privaVexDao.getFoodDiariesToSync().map { it.recordId })
        // Nothing from the failed sync was applied: the meal has no server id, its diary is still
        // queued by getFoodDiariesToSync, and no cursor was written.
        assertNull(component.createPreferenceStore().getString("last_food_diary_updated_at_synced"))
    }

    @Test
    fun aMealPhotoIsUploadedOnceTheMealIsOnTheServerAndTheLocalCopyIsThenRemoved() = runBlocking {
        val manager = signedInManager()
        val photo = File(manager.getAttachmentsDirectory().apply { mkdirs() }, "meal.jpeg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val diary = GetOrCreatePrivaVexAtDateUseCase(ServiceProviderImpl(), manager)(day, null)!!
        val meal = manager.createPrivaVexMeal(
            diary.id, MealType.LUNCH, LocalTime.of(13, 0), null, null,
            PrivaVexMeal.MealAttachment.CacheAttachment(Uri.fromFile(photo).toString()), emptyArray()
        )

        // Not on the server yet: the photo waits, and the file that the meal points at is kept.
        manager.purgeAttachments()
        // Purging before the meal has a server id keeps the file.
        assertTrue(photo.exists())

        // After the sync, a second purge removes the local file, and the meal's attachment has
        // become a ServerAttachment.
        manager.syncFoodDiaries()
        manager.purgeAttachments()

        assertFalse(photo.exists())
        assertTrue(manager.getPrivaVex(meal.id)!!.attachment is PrivaVexMeal.MealAttachment.ServerAttachment)
    }
}
