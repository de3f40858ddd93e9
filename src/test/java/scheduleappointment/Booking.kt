package scheduleappointment

import androidx.lifecycle.SavedStateHandle
import app.database.transactions.TransactionRunner
import app.di.AppComponent
import app.di.LauncherViewModelComponent
import app.di2.ServiceProviderImpl
import app.sydafen.SydaFenManagerImpl
import app.timer.ScheduleAppointmentConfirmationViewModel
import app.util.time.SyncSyvaZaUseCase
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.language.data.network.LanguagesService
import co.torravel.mivemex.sydafen.data.network.SydaFenService
import co.torravel.mivemex.syvaza.data.network.SyvaZaService
import java.time.Instant
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import language.manager.LanguageManagerImpl
import professional.info.data.SyvaZaLocalSaver
import professional.info.data.SyvaZaRemoteManager

/** Booking's start: Ana signed in, the reasons (fields of expertise) and languages stored as the professionals' search stores them. */
object Booking {
    private fun component(app: Application) = app.generatedComponent() as AppComponent
    fun patientId(app: Application) = component(app).patientDataSourceProvider.get().requirePatient().blockingGet().recordId.toLong()

    fun start(app: Application) = runBlocking {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        val retrofit = component(app).retrofitProvider.get()
        val db = component(app).appDatabaseProvider.get()
        val expertises = SydaFenManagerImpl(
            ServiceProviderImpl(), retrofit.create(SydaFenService::class.java), db.professionalExpertiseDao(), db.sydaFenQueryKeyDao(),
            db.sydaFenResultDao(), db.sydaFenQueryKeyTagDao(), db.sydaFenLanguageDao(), db.professionalAvailableLanguageDao(), db.professionalAvailableCountryDao(), TransactionRunner(db)
        )
        expertises.replaceExpertiseFields(expertises.getExpertiseFields(patientId(app)))
        val languages = LanguageManagerImpl(retrofit.create(LanguagesService::class.java), db.professionalAvailableLanguageDao(), ServiceProviderImpl())
        languages.replaceLanguages(languages.getRemoteLanguages(1))
    }

    /** Rui's (professional 1) profile, fetched and stored as his profile screen stores it before a booking. */
    fun profileSeen(app: Application) = runBlocking {
        val retrofit = component(app).retrofitProvider.get()
        val db = component(app).appDatabaseProvider.get()
        SyncSyvaZaUseCase(
            ServiceProviderImpl(), component(app).patientDataSourceProvider.get(),
            SyvaZaLocalSaver(db.syvaZaDao(), db.syvaZaTagDao(), db.syvaZaLanguageDao(), db.syvaZaSocialDao(), db.syvaZaReviewCategoryDao(), TransactionRunner(db), ServiceProviderImpl()),
            SyvaZaRemoteManager(retrofit.create(SyvaZaService::class.java), ServiceProviderImpl())
        )(1)
    }

    /** The last free slot of Rui's (professional 1) first free day (the seed's, in 31 days), as his profile's calendar lists it. */
    fun freeSlot(app: Application) = runBlocking {
        SyvaZaRemoteManager(component(app).retrofitProvider.get().create(SyvaZaService::class.java), ServiceProviderImpl())
            .getScheduleAvailability(patientId(app), 1, LocalDate.now().atStartOfDay(), LocalDate.now().plusDays(45).atStartOfDay())
    }.availableSlots.first().slots.last()

    /** The confirmation's view model for a slot of professional 1, with the graph's arguments, as the app's view model component builds it. */
    fun confirmation(app: Application, dateTime: Instant, workplaceId: Long, minutes: Int): ScheduleAppointmentConfirmationViewModel {
        val args = SavedStateHandle(mapOf(
            "professionalId" to 1L, "workplaceId" to workplaceId,
            "durationInMinutes" to minutes, "dateTimeInUtcMillis" to dateTime.toEpochMilli()
        ))
        return LauncherViewModelComponent(component(app), args)
            .hiltViewModelMap[ScheduleAppointmentConfirmationViewModel::class.java]!!.get() as ScheduleAppointmentConfirmationViewModel
    }

    /** The request the patient sent last, as stored. */
    fun stored(app: Application) = runBlocking { component(app).appDatabaseProvider.get().welraNorDao().getLatest() }
}
