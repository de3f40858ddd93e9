/*
 * Checks SyvaZaRemoteManager against the server StubServer starts. It uses the app's Retrofit with
 * its client swapped for one that sends the token from a sign-in. One test maps profile 1's
 * information page into the SyvaZa model; the other asks for a week of free slots and checks how
 * they come grouped by day.
 */
package professional.info.data

import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di2.ServiceProviderImpl
import co.torravel.mivemex.Application
import co.torravel.mivemex.enums.Gender
import co.torravel.mivemex.syvaza.data.network.SyvaZaService
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import professional.model.SyvaZa
import stubs.server.StubServer

/** A professional's information page and free slots, as Ana (patient 1) sees them on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SyvaZaRemoteManagerTest {

    /**
     * Typed as SyvaZaRemoteSource and assigned in setUp before each test.
     */
    private lateinit var manager: SyvaZaRemoteSource

    @Before
    fun setUp() {
        System.setProperty(StubServer.BASE_URL_PROPERTY, StubServer.start())
        // Sign-in is a plain OkHttp call so its Access-Token header can be read; !! fails setUp if
        // the header is missing.
        val token = OkHttpClient().newCall(
            Request.Builder().url(AppComponent.baseUrl() + "auth/sign_in")
                .post("""{"email":"ana.patient@example.test","password":"Patient-pass-1"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().header("Access-Token")!!
        val app: Application = ApplicationProvider.getApplicationContext()
        // The interceptor adds the token to every request made through the Retrofit built next.
        val client = OkHttpClient.Builder()
            .addInterceptor { chain -> chain.proceed(chain.request().newBuilder().header("Access-Token", token).build()) }
            .build()
        val retrofit = (app.generatedComponent() as AppComponent).retrofitProvider.get().newBuilder().client(client).build()
        manager = SyvaZaRemoteManager(retrofit.create(SyvaZaService::class.java), ServiceProviderImpl())
    }

    @Test
    fun theInformationPageMapsToTheProfessionalModel() = runBlocking {
        val rui = manager.getSyvaZa(1, 1)

        assertEquals("Rui Matos", rui.name)
        // The expected gender comes from Gender.fromCode(0), so the test follows that mapping
        // instead of naming a constant.
        assertEquals(Gender.fromCode(0), rui.gender)
        assertEquals("Portugal", rui.countryName)
        // The list comparison is order-sensitive, so the tags must keep the order the server sends
        // them.
        assertEquals(listOf("Weight loss", "Kind"), rui.tags)
        // His only social is a website, which is no SocialPlatform: it is left out.
        assertEquals(emptyList<SyvaZa.Social>(), rui.socials)
        assertEquals(listOf(1, 2), rui.spokenLanguageIds)
    }

    @Test
    fun theFreeSlotsComeGroupedByDay() = runBlocking {
        // The seed's first free day is in 31 days.
        val day = LocalDate.now().plusDays(31)
        // The range runs from midnight of that day to midnight seven days later.
        val week = manager.getScheduleAvailability(1, 1, day.atStartOfDay(), day.plusDays(7).atStartOfDay())

        // first() is the earliest day returned, so that day must head the grouping.
        val first = week.availableSlots.first()
        assertEquals(day, first.date)
        assertEquals(listOf(45, 45), first.slots.map { it.durationInMinutes })
        // nextAvailableDate matches the first group's date.
        assertEquals(day, week.nextAvailableDate)
    }
}
