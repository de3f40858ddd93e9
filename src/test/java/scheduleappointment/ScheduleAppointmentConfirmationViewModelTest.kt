package scheduleappointment

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.database.transactions.TransactionRunner
import app.di.AppComponent
import app.di.LauncherViewModelComponent
import app.di2.ServiceProviderImpl
import app.events2.ScreenEvent
import app.sydafen.SydaFenManagerImpl
import app.timer.ScheduleAppointmentConfirmationViewModel
import app.ui.event.TriggeredEvent
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.language.data.network.LanguagesService
import co.torravel.mivemex.sydafen.data.network.SydaFenService
import co.torravel.mivemex.syvaza.data.network.SyvaZaService
import co.torravel.mivemex.welranor.data.exception.CreateWelraNorException.SlotUnavailableException
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import language.manager.LanguageManagerImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import professional.info.data.SyvaZaRemoteManager
import scheduleappointment.confirmation.ScheduleAppointmentEvent

/** Booking: Ana picks one of Rui's free slots, chooses a reason and a language, and confirms. */
@RunWith(RobolectricTestRunner::class)
class ScheduleAppointmentConfirmationViewModelTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val component get() = app.generatedComponent() as AppComponent
    private val patientId get() = component.patientDataSourceProvider.get().requirePatient().blockingGet().recordId.toLong()

    /** The fields of expertise (the reasons) and languages, stored as the professionals' search stores them. */
    @Before
    fun start() = runBlocking {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        val retrofit = component.retrofitProvider.get()
        val db = component.appDatabaseProvider.get()
        val expertises = SydaFenManagerImpl(
            ServiceProviderImpl(), retrofit.create(SydaFenService::class.java), db.tagNameDao(), db.cacheDao(),
            db.syncDao(), db.tagRelationDao(), db.sydaFenLanguageDao(), db.ingredientDao(), db.tagDao(), TransactionRunner(db)
        )
        expertises.replaceExpertiseFields(expertises.getExpertiseFields(patientId))
        val languages = LanguageManagerImpl(retrofit.create(LanguagesService::class.java), db.ingredientDao(), ServiceProviderImpl())
        languages.replaceLanguages(languages.getRemoteLanguages(1))
    }

    /** The confirmation screen's view model for a slot, with the graph's arguments, loaded. */
    private fun confirmation(dateTime: Instant, workplaceId: Long, minutes: Int): ScheduleAppointmentConfirmationViewModel {
        val args = SavedStateHandle(mapOf(
            "professionalId" to 1L, "workplaceId" to workplaceId,
            "durationInMinutes" to minutes, "dateTimeInUtcMillis" to dateTime.toEpochMilli()
        ))
        val viewModel = LauncherViewModelComponent(component, args)
            .hiltViewModelMap[ScheduleAppointmentConfirmationViewModel::class.java]!!.get() as ScheduleAppointmentConfirmationViewModel
        AppStart.idleUntil { !viewModel.uiState.value.isStarting }
        return viewModel
    }

    private fun ScheduleAppointmentConfirmationViewModel.submit() {
        onIntent(ScreenEvent.SubmitEvent)
        AppStart.idleUntil { !uiState.value.isLoadingSubmission }
    }

    private fun stored() = runBlocking { component.appDatabaseProvider.get().allergyDao().getLatest() }

    @Test
    fun theChosenSlotIsBookedAndTheScheduledScreenFollows() {
        val slot = runBlocking {
            SyvaZaRemoteManager(component.retrofitProvider.get().create(SyvaZaService::class.java), ServiceProviderImpl())
                .getScheduleAvailability(patientId, 1, LocalDateTime.of(2027, 1, 1, 0, 0), LocalDateTime.of(2027, 1, 31, 0, 0))
        }.availableSlots.first().slots.last()
        val at = slot.dateTime.atZone(ZoneId.systemDefault()).toInstant()

        val viewModel = confirmation(at, slot.workplaceId, slot.durationInMinutes)
        assertEquals("Rui Matos", viewModel.uiState.value.appointmentDetailsUiState.professionalDetailsUiState.professionalName)
        viewModel.onIntent(ScreenEvent.ReasonSelectedEvent(2))
        viewModel.onIntent(ScreenEvent.LanguageSelectedEvent(2))
        viewModel.onIntent(ScreenEvent.MessageChangeEvent(TextFieldValue("Lunch & dinner")))
        viewModel.submit()

        val next = (viewModel.uiState.value.processNavigationEvent as TriggeredEvent).value
        assertEquals(ScheduleAppointmentEvent.ElleRix(1, slot.dateTime, 45, 2, 2, "Lunch+%26+dinner"), next)
        val request = stored()!!
        assertEquals(0, request.welraNorEntity.statusId)
        assertEquals(slot.dateTime, request.welraNorEntity.date)
    }

    @Test
    fun nothingIsSentWithoutReasonAndLanguageAndARefusedSlotEndsInTheErrorEvent() {
        val viewModel = confirmation(Instant.parse("2027-01-15T10:00:00Z"), 1, 45)
        viewModel.onIntent(ScreenEvent.ReasonSelectedEvent(1))
        viewModel.submit()
        assertFalse(viewModel.uiState.value.processNavigationEvent is TriggeredEvent)
        assertNull(stored())

        viewModel.onIntent(ScreenEvent.LanguageSelectedEvent(1))
        viewModel.submit()
        val error = (viewModel.uiState.value.processErrorEvent as TriggeredEvent).value
        assertTrue(error.throwable is SlotUnavailableException)
        assertFalse(viewModel.uiState.value.processNavigationEvent is TriggeredEvent)
        assertNull(stored())
    }
}
