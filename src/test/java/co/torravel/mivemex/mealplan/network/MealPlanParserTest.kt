/*
 * Fetches meal plans from the StubServer started here through a MealPlanService built with the
 * app's client factory, then feeds them to MealPlanParser. One test checks the published plan
 * found in a 30-day window; the other checks the draft plan, which must come back with
 * followMealPlan set, one version and one meal.
 */
package co.torravel.mivemex.mealplan.network

import app.di.AppComponent
import app.network.ApiClientFactory
import co.torravel.mivemex.mealplans.network.MealPlanService
import co.torravel.mivemex.util.restclient.RxErrorHandlingCallAdapterFactory
import java.time.LocalDate
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServer

/** The patient's meal plan as the stand-in server sends it, read into the store's entities by MealPlanParser. */
@RunWith(RobolectricTestRunner::class)
class MealPlanParserTest {

    private fun service(): MealPlanService {
        // The property is set before AppComponent.baseUrl is read, so that the service points at
        // the server just started.
        System.setProperty("mivemex.baseUrl", StubServer.start())
        val baseUrl = AppComponent.baseUrl()
        // Signs in with a raw request and keeps the Access-Token response header; the !! fails the
        // test at once if the header is missing.
        val token = OkHttpClient().newCall(
            Request.Builder().url(baseUrl + "auth/sign_in")
                .post("""{"email":"ana.patient@example.test","password":"Patient-pass-1"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().header("Access-Token")!!
        // This interceptor adds the token to every request the service makes.
        val client = OkHttpClient.Builder()
            .addInterceptor { chain -> chain.proceed(chain.request().newBuilder().header("Access-Token", token).build()) }
            .build()
        return ApiClientFactory.createClient(baseUrl, client, RxErrorHandlingCallAdapterFactory.create(), GsonConverterFactory.create())
            .create(MealPlanService::class.java)
    }

    @Test
    fun thePublishedPlanOfAMonthIsParsedDownToItsChoicesWithoutNutrition() {
        // The seed's published plan began 14 days ago.
        val begin = LocalDate.now().minusDays(14)
        // The window starts on the plan's first day and spans 30 days; single fails the test
        // unless exactly one plan comes back.
        val plans = service().searchByDateRange(1, begin.toString(), begin.plusDays(30).toString(), true).blockingGet().mealPlans
        val parser = MealPlanParser()
        parser.parseMealPlan(plans.single())

        assertEquals(begin, parser.mealPlan.date)
        assertEquals(false, parser.mealPlan.followMealPlan)
        assertEquals(1, parser.mealPlanVersions.size)
        assertEquals(2, parser.meals.size)
        // Every parsed meal has a null energy value because the published plan carries no
        // nutrition data.
        assertTrue(parser.meals.all { it.energyKcal == null })
        assertTrue(parser.belteDorChoices.isNotEmpty())
    }

    @Test
    fun theDraftIsMarkedAndParsedWithItsVersionAndMeal() {
        val draft = service().getDraftMealPlan(1, true).blockingGet().mealPlan!!
        val parser = MealPlanParser()
        parser.parseMealPlan(draft)

        assertEquals(true, parser.mealPlan.followMealPlan)
        assertEquals(1, parser.mealPlanVersions.size)
        assertEquals(1, parser.meals.size)
    }
}
