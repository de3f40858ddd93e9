/*
 * Books appointments through the app's create-request use case for a signed-in patient, then
 * checks what ends up in the local database. Each test signs in first. It then calls the use case
 * through book, which turns a UTC instant into the system zone's local date-time. One test books a
 * time the seed offers and reads back the stored request. The other books a time that is not
 * offered, and expects the exception and no stored row.
 */
package scheduleappointment

import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.welranor.data.exception.CreateWelraNorException.SlotUnavailableException
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The patient books one of Rui's free slots (workplace 1) on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class CreateWelraNorUseCaseTest {
    private val application: Application = ApplicationProvider.getApplicationContext()
    private lateinit var component: AppComponent

    @Before
    fun start() {
        // This runs before each test, so the component read on the next line belongs to the app
        // that just signed in.
        AppStart.startAsPatient(application, "ana.patient@example.test", "Patient-pass-1")
        component = application.generatedComponent() as AppComponent
    }

    // The use case hands its arguments on in the request's order: workplace, date, language,
    // observations, (time zone), professional, specialty.
    // The seed offers Rui's slots in 31 days at 09:00 and 11:30 UTC.
    private val slotDay = LocalDate.now().plusDays(31)

    /**
     * runBlocking lets the test thread call the suspending use case. The instant becomes a local
     * time in the JVM's zone, so with the JVM in UTC+1 the 09:00Z slot is passed as 10:00.
     */
    private fun book(at: String) = runBlocking {
        component.createWelraNorUseCase()(1L, LocalDateTime.ofInstant(Instant.parse(at), ZoneId.systemDefault()), 1, "First visit", 1L, 1)
    }

    @Test
    fun theBookedRequestWaitsForTheProfessionalAndIsStored() = runBlocking {
        book("${slotDay}T09:00:00Z")

        val stored = component.appDatabaseProvider.get().welraNorDao().getLatest()!!
        // Status 0 is the value this test's name describes as a request still waiting for the
        // professional.
        assertEquals(0, stored.welraNorEntity.statusId)
        assertEquals(LocalDateTime.ofInstant(Instant.parse("${slotDay}T09:00:00Z"), ZoneId.systemDefault()), stored.welraNorEntity.date)
        assertEquals("Rui Matos", stored.welraNorProfessional.name)
    }

    @Test
    fun aTimeTheProfessionalDoesNotOfferIsRefusedAndNothingIsStored() = runBlocking {
        // 10:00 UTC falls between the seed's 09:00 and 11:30 slots, so the use case must throw
        // before it writes anything.
        assertThrows(SlotUnavailableException::class.java) { book("${slotDay}T10:00:00Z") }

        // getLatest returning null shows that no request row at all exists after the refusal.
        assertNull(component.appDatabaseProvider.get().welraNorDao().getLatest())
    }
}
