/*
 * Tests MealPlanManagerImpl against a local server and the app's database. manager() sets the
 * server URL, signs the patient in, and builds the manager from two Retrofit services, a
 * TransactionRunner and a run of DAOs, all from the component's database. Remote drafts and meals
 * are written through InsertDraftMealPlanSuspend and read back with
 * expandLocalDraftMealPlanUsingMealSlotsFirst, getLocalMeal and getIndexIgnoringMealsMissingEntry.
 * The two extensions at the end set every food's commonMeasures to null, leaving a null
 * mealComponents list as null, so a remote value can be compared with what the database returns.
 */
package mealplan.data.manager

import app.database.transactions.TransactionRunner
import app.di.AppComponent
import app.di2.ServiceProviderImpl
import app.network.ApiClientFactory
import androidx.test.core.app.ApplicationProvider
import co.torravel.mivemex.Application
import co.torravel.mivemex.meal.network.MealService
import co.torravel.mivemex.mealplans.network.MealPlanService
import co.torravel.mivemex.util.restclient.RxErrorHandlingCallAdapterFactory
import java.time.DayOfWeek
import java.time.LocalDate
import java.util.TreeSet
import meal2.Meal
import meal2.MealPlanVersion
import meal2.MealPlanVersion2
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

/** The patient's draft meal plan, fetched from the stand-in server and stored in the app's database. */
@RunWith(RobolectricTestRunner::class)
class MealPlanManagerImplTest {

    /** As AppComponent.mealPlanManagerProvider builds it, on a client that signs the patient's requests. */
    private fun manager(): MealPlanManagerImpl {
        // Set before AppComponent.baseUrl() is read on the next line.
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
        // One Retrofit instance serves both the meal plan and the meal service, so both send the
        // token.
        val retrofit = ApiClientFactory.createClient(baseUrl, client, RxErrorHandlingCallAdapterFactory.create(), GsonConverterFactory.create())
        val component = (ApplicationProvider.getApplicationContext<Application>().generatedComponent() as AppComponent)
        val db = component.appDatabaseProvider.get()
        // The TransactionRunner wraps the same database all these DAOs come from.
        return MealPlanManagerImpl(
            retrofit.create(MealPlanService::class.java), retrofit.create(MealService::class.java), TransactionRunner(db),
            ServiceProviderImpl(), db.mealPlanDao(), db.mealPlanVersionDao(), db.mealPlanVersionWeekdayDao(), db.mealDao(), db.belteDorDao(),
            db.zalriMexDao(), db.foodDao(), db.ixneNoDao(), component.createPreferenceStore()
        )
    }

    @Test
    fun thePatientsDraftIsFetchedAndStored() = runBlocking {
        val manager = manager()
        // No draft is stored before the insert, so the later read can only come from it.
        assertNull(manager.expandLocalDraftMealPlanUsingMealSlotsFirst())

        // remoteDraftMealPlan may return null, hence the !!; this account's server data holds a
        // draft.
        val remote = manager.remoteDraftMealPlan(1)!!
        // InsertDraftMealPlanSuspend is built and then invoked at once with ().
        InsertDraftMealPlanSuspend(remote.mealPlanDraft, manager)()

        val stored = manager.expandLocalDraftMealPlanUsingMealSlotsFirst()!!
        // After the insert, the stored draft differs from the remote one only in the food
        // measures.
        assertEquals(remote.mealPlanDraft.withoutFoodMeasures(), stored)
        // The stored draft keeps the id it had on the server.
        assertEquals(2L, stored.id)
        // The seed's draft begins in 31 days.
        assertEquals(LocalDate.now().plusDays(31), stored.beginDate)
    }

    @Test
    fun aStoredMealKeepsItsTypeTimesComponentsAndChoices() = runBlocking {
        val manager = manager()
        val meal = manager.remoteMeal(1, 1, 1)
        val draft = manager.remoteDraftMealPlan(1)!!.mealPlanDraft
        // A version built by hand that holds only Monday and the one fetched meal; it replaces the
        // draft's versions before the insert.
        val version = MealPlanVersion2(1, draft.createdAt, draft.updatedAt, TreeSet(listOf(DayOfWeek.MONDAY)), listOf(meal))
        InsertDraftMealPlanSuspend(draft.copy(mealPlanVersions = listOf(version)), manager)()

        // Foods are read back without their measures; the rest of the meal comes back as it was sent.
        val expected = meal.withoutFoodMeasures()
        // single() fails if more than one version was stored, so the replacement must have taken
        // the draft's place entirely.
        assertEquals(listOf(expected), manager.expandLocalDraftMealPlanUsingMealSlotsFirst()!!.mealPlanVersions.single().meals)
        assertEquals(expected, manager.getLocalMeal(1))
        // The stored meal is the only one in its version, so its index is 0.
        assertEquals(0, manager.getIndexIgnoringMealsMissingEntry(1))
    }
}

/** A meal as the app's database gives it back: its foods without their common measures. */
internal fun Meal.withoutFoodMeasures() = copy(mealComponents = mealComponents?.map { component ->
    component.copy(belteDorChoices = component.belteDorChoices.map { it.copy(food = it.food.copy(commonMeasures = null)) })
})

/** A draft as the app's database gives it back (see [Meal.withoutFoodMeasures]). */
internal fun MealPlanVersion.Draft.withoutFoodMeasures() =
    copy(mealPlanVersions = mealPlanVersions.map { version -> version.copy(meals = version.meals.map { it.withoutFoodMeasures() }) })
