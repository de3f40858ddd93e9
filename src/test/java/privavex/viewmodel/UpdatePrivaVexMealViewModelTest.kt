/*
 * Drives the meal editor view model, built through the app's own dependency graph from the
 * saved-state arguments a screen would pass, across four flows. They cover saving a meal with a
 * searched food, refusing to save an empty meal and asking before dropping edits, the more-options
 * dialog and its NotFollowed option, and reading, storing and deleting a meal photo. Each test
 * signs in first, and every asynchronous change is awaited with AppStart.idleUntil before state is
 * read. Saved results are checked in the local diary through privaVexManagerProvider, and in the
 * first test also on the server after the sync worker has run.
 */
package privavex.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.di.AppComponent
import app.patient2.PatientEmailErrorFunction
import app.patient2.PatientRepositoryImpl
import io.reactivex.rxjava3.functions.Function
import app.di.LauncherViewModelComponent
import app.galrotra.UpdatePrivaVexMealUiState
import app.meal.intent.MealEditEvent
import app.privavex.mealedit.BelteDorResult
import app.privavex.mealedit.MealEditorAction
import app.privavex.mealedit.MealEditorEvent
import app.ui.event.TriggeredEvent
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.enums.MealType
import co.torravel.mivemex.privavex.data.network.PrivaVexService
import co.torravel.mivemex.privavex.data.network.SyncFoodDiariesRequest
import co.torravel.mivemex.privavex.domain.model.PrivaVexMealEditable
import co.torravel.mivemex.privavex.worker.SyncPrivaVexWorker
import android.net.Uri
import androidx.core.net.toFile
import java.io.File
import java.io.FileNotFoundException
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneOffset
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import privavex.PrivaVexMeal
import privavex.PrivaVexZalriMex
import privavex.mapper.toFood

/**
 * The diary meal editor as the app builds it: Ana records a lunch with a food chosen from the food
 * search, saves it, and the diary's worker sends it to the server.
 */
@RunWith(RobolectricTestRunner::class)
class UpdatePrivaVexMealViewModelTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val component get() = app.generatedComponent() as AppComponent
    /**
     * The meal's date and time; the other tests change only the hour for other meal types, so
     * every meal they touch belongs to the same day's diary.
     */
    private val lunch = LocalDateTime.of(2026, 3, 9, 13, 0)

    /** The editor for a new meal of [type] at [at], with the arguments the diary screen passes. */
    private fun newMealEditor(type: MealType, at: LocalDateTime) =
        editor(SavedStateHandle(mapOf("mealTypeId" to type.code, "dateTimeInUtcMillis" to at.toInstant(ZoneOffset.UTC).toEpochMilli())))

    /**
     * Gets the view model from the Hilt map and blocks until its starting flag clears, so callers
     * act only on an editor that has finished its initial load.
     */
    private fun editor(args: SavedStateHandle): UpdatePrivaVexMealViewModel {
        val viewModel = LauncherViewModelComponent(component, args)
            .hiltViewModelMap[UpdatePrivaVexMealViewModel::class.java]!!.get() as UpdatePrivaVexMealViewModel
        // Without this wait, intents sent right after construction could reach the editor before
        // its meal is set up.
        AppStart.idleUntil { !viewModel.state.value.starting }
        return viewModel
    }

    /** A food as the food search gives it, measured in its first common measure. */
    private fun riceCups(cups: Float): PrivaVexMealEditable.PrivaVexBelteDorEditable {
        // Takes the first result of a network food search for rice in a lunch; first() throws if
        // the search returns nothing, and the measure below likewise needs at least one common
        // measure.
        val rice = runBlocking { component.foodManagerProvider.get().getFoodFromNetwork(MealType.LUNCH, "rice", null) }
            .first().toFood()
        // Only the measure and its count are set, with quantityInGrams and belteDorId null; the
        // 320 grams checked after saving are derived from the measure and the count of 2.
        return PrivaVexMealEditable.PrivaVexBelteDorEditable(
            food = rice, ixneNo = rice.commonMeasures.first(), quantityOfIxneNo = cups, quantityInGrams = null, belteDorId = null
        )
    }

    /**
     * Ana's professional stored as the patient's sync stores it: the diary syncs only for a patient
     * whose professional is stored.
     */
    private fun storePatientsProfessional() {
        // The cast to PatientRepositoryImpl is needed to reach professionalService, which the
        // chain below uses.
        val patients = component.patientDataSourceProvider.get() as PatientRepositoryImpl
        // The unchecked cast lets PatientEmailErrorFunction serve as a map step; blockingGet holds
        // the test until the patient's professionals have been fetched and the function has run.
        @Suppress("UNCHECKED_CAST")
        patients.observePatientChanges()
            .flatMap { patients.professionalService.getProfessionalsOfPatient(it) }
            .map(PatientEmailErrorFunction(patients, 2) as Function<Any, Any>)
            .blockingGet()
    }

    /**
     * Returns the pending navigation value, or null when no event is triggered, so waits can poll
     * it.
     */
    private fun UpdatePrivaVexMealViewModel.navigation() =
        (state.value.processNavigationEvent as? TriggeredEvent)?.value

    @Test
    fun aMealWithItsChosenFoodIsStoredInThatDaysDiaryAndSentToTheServer() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        storePatientsProfessional()
        val editor = newMealEditor(MealType.LUNCH, lunch)
        val rice = riceCups(2f)

        // Hands over the food as a created or updated component; adding it to the list happens
        // asynchronously, hence the wait on the next line.
        editor.onBelteDorOutcome(BelteDorResult.ComponentOutcome.CreatedOrUpdated(rice))
        AppStart.idleUntil { editor.state.value.privaVexMeal.mealComponents.isNotEmpty() }
        // single() also checks that exactly one component was added.
        val listed = editor.state.value.privaVexMeal.mealComponents.single() as UpdatePrivaVexMealUiState.Component.PrivaVexBelteDor
        assertEquals(rice.uuid, listed.uuid)
        assertTrue(listed.getName(), listed.getName().contains("rice", ignoreCase = true))

        editor.onIntent(MealEditEvent.OnSave)
        // The navigation event follows the save, so waiting for it places the database reads below
        // after the write.
        AppStart.idleUntil { editor.navigation() != null }
        assertEquals(MealEditorAction.NavigateUp(MealEditorAction.FoodSearchResult.Success), editor.navigation())

        val diaries = component.privaVexManagerProvider.get()
        // single() fails if the save produced no meal or more than one in that day's diary.
        val meal = runBlocking { diaries.getPrivaVexMeals(diaries.getPrivaVexForDate(lunch.toLocalDate())!!.id) }.single()
        assertEquals(MealType.LUNCH to LocalTime.of(13, 0), meal.mealType to meal.time)
        // Two cups of the 160 g measure.
        val measure = rice.ixneNo!!
        // Two cups of that measure give 320 grams here and 320.0 on the server below, so both
        // expectations change together if the food's measure changes.
        assertEquals(
            PrivaVexZalriMex.Measure.IxneNo(measure.id, 2f, 320f),
            runBlocking { diaries.getUndeletedPrivaVexMeals(meal.id) }.single().choice!!.measure
        )

        // The save enqueues the diary's sync; it runs once the device is online.
        val sync = WorkManager.getInstance(app).getWorkInfosByTag(SyncPrivaVexWorker::class.java.name).get()
        // The tag searched is the worker's class name; ENQUEUED shows the save scheduled the sync
        // without running it.
        assertTrue(sync.any { it.state == WorkInfo.State.ENQUEUED })
        // AppStart.runWorker runs the sync worker now and returns its result, so the remote id and
        // server data checked below are already written.
        assertEquals(ListenableWorker.Result.success(), AppStart.runWorker(app, SyncPrivaVexWorker::class.java))
        // After the sync the local meal holds a remote id, which is the only link to its copy on
        // the server.
        val remoteId = runBlocking { diaries.getPrivaVex(meal.id) }!!.remoteId
        assertNotNull(remoteId)
        // Fetches every diary with an empty request and finds the meal by that remote id; single
        // fails if it is missing or appears twice.
        val onServer = component.retrofitProvider.get().create(PrivaVexService::class.java)
            .syncFoodDiaries(SyncFoodDiariesRequest(null, emptyList())).blockingGet()
            .foodDiaries.flatMap { it.privaVexMeals }.single { it.id == remoteId }
        val choice = onServer.privaVexMealComponents.single().zalriMex!!
        // The server holds grams as a Double, hence 320.0 against the 320f stored locally.
        assertEquals(measure.id to 320.0, choice.ixneNo.id to choice.quantityInGrams)
    }

    @Test
    fun anEmptyMealIsNotSavedAndLeavingAnEditedMealAsksFirst() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        // An afternoon snack at 16:00 on the same date; the last assertion checks no diary was
        // created for that date.
        val editor = newMealEditor(MealType.AFTERNOON_SNACK, lunch.withHour(16))

        // Nothing eaten and no plan meal: the editor asks instead of saving.
        editor.onIntent(MealEditEvent.OnSave)
        assertTrue((editor.state.value.processDialogEvent as TriggeredEvent).value is MealEditorEvent.EmptyPrivaVexMeal)
        // The dialog event is consumed so that a later read of processDialogEvent sees the next
        // dialog, not this one.
        editor.onIntent(MealEditEvent.OnDialogEventConsumed)

        // Unchanged, back just closes; after an edit it asks before the edit is dropped.
        editor.onIntent(MealEditEvent.OnNavigateUp)
        // Canceled(false) is what leaving an unchanged new meal produces.
        assertEquals(MealEditorAction.NavigateUp(MealEditorAction.FoodSearchResult.Canceled(false)), editor.navigation())
        // Consuming the navigation event makes navigation() return null again, which the check
        // after the edit relies on.
        editor.onNavigationEventConsumed()
        editor.onBelteDorOutcome(BelteDorResult.ComponentOutcome.CreatedOrUpdated(riceCups(1f)))
        AppStart.idleUntil { editor.state.value.privaVexMeal.mealComponents.isNotEmpty() }
        editor.onIntent(MealEditEvent.OnNavigateUp)
        assertTrue((editor.state.value.processDialogEvent as TriggeredEvent).value is MealEditorEvent.DiscardChanges)
        // After the discard prompt no navigation is pending, and the next line shows neither the
        // save attempt nor the edit wrote a diary.
        assertEquals(null, editor.navigation())
        assertTrue(runBlocking { component.privaVexManagerProvider.get().getPrivaVexForDate(lunch.toLocalDate()) } == null)
    }
    @Test
    fun notEatingIsOfferedWhileTheMealListsFoodsAndEmptiesIt() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        val editor = newMealEditor(MealType.DINNER, lunch.withHour(20))
        // Opens the more-options menu, reads its options and consumes the dialog, so it can be
        // called again after the meal changes.
        fun options(): List<UpdatePrivaVexMealUiState.DialogEvent> {
            editor.onIntent(MealEditEvent.MealDetailEvent.OnMealMoreButtonSelected)
            val shown = (editor.state.value.processDialogEvent as TriggeredEvent).value as MealEditorEvent.MealMoreOption
            editor.onIntent(MealEditEvent.OnDialogEventConsumed)
            return shown.options
        }

        // A new meal outside the plan, with no foods yet: nothing to restore, delete or not eat.
        assertEquals(listOf(UpdatePrivaVexMealUiState.DialogEvent.AddFood, UpdatePrivaVexMealUiState.DialogEvent.UpdateTime), options())

        editor.onBelteDorOutcome(BelteDorResult.ComponentOutcome.CreatedOrUpdated(riceCups(1f)))
        AppStart.idleUntil { editor.state.value.privaVexMeal.mealComponents.isNotEmpty() }
        // Once a food is listed, NotFollowed is among the options.
        assertTrue(options().contains(UpdatePrivaVexMealUiState.DialogEvent.NotFollowed))

        editor.onIntent(MealEditEvent.MealDetailEvent.OnMealOptionSelected(UpdatePrivaVexMealUiState.DialogEvent.NotFollowed))
        // Choosing NotFollowed removes the listed foods asynchronously, so the check waits for the
        // empty list.
        AppStart.idleUntil { editor.state.value.privaVexMeal.mealComponents.isEmpty() }
        assertEquals(emptyList<UpdatePrivaVexMealUiState.Component>(), editor.state.value.privaVexMeal.mealComponents)
    }

    @Test
    fun aPhotoThatCannotBeReadLeavesTheMealWithoutAndADeletedPhotoLeavesTheStoredMeal() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        val editor = newMealEditor(MealType.LUNCH, lunch)
        editor.onBelteDorOutcome(BelteDorResult.ComponentOutcome.CreatedOrUpdated(riceCups(1f)))
        AppStart.idleUntil { editor.state.value.privaVexMeal.mealComponents.isNotEmpty() }

        // The picked image can't be read: the error shows, and the card offers to add one again.
        editor.updateMealPhoto { throw FileNotFoundException("content://media/external/images/media/9") }
        AppStart.idleUntil { editor.state.value.processErrorEvent is TriggeredEvent }
        // After the failure the photo has no uri and is neither uploading nor loading.
        assertEquals(UpdatePrivaVexMealUiState.MealPhoto(null, isUploadingPhoto = false, isLoading = false), editor.state.value.mealPhoto)

        // A three-byte file in the cache dir is the picked photo; only its bytes are compared
        // later.
        val picked = File(app.cacheDir, "food_diary_meal_image_cache.jpeg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        editor.updateMealPhoto { picked }
        AppStart.idleUntil { editor.state.value.mealPhoto.uri != null }
        editor.onIntent(MealEditEvent.OnSave)
        AppStart.idleUntil { editor.navigation() != null }
        val diaries = component.privaVexManagerProvider.get()
        val meal = runBlocking { diaries.getPrivaVexMeals(diaries.getPrivaVexForDate(lunch.toLocalDate())!!.id) }.single()
        // The saved meal's attachment is a storage attachment whose url parses to a file uri, and
        // that file must hold the picked file's bytes.
        val stored = Uri.parse((meal.attachment as PrivaVexMeal.MealAttachment.StorageAttachment).url).toFile()
        assertTrue(stored.readBytes().contentEquals(picked.readBytes()))

        // Opened again, its photo deleted and saved: the meal keeps none, and the stored copy goes.
        val again = editor(SavedStateHandle(mapOf("fromPrivaVexMealId" to meal.id)))
        assertEquals(Uri.fromFile(stored).toString(), again.state.value.mealPhoto.uri)
        again.onIntent(MealEditEvent.PhotoEvent.OnPhotoDeleteButtonSelected)
        again.onIntent(MealEditEvent.OnSave)
        AppStart.idleUntil { again.navigation() != null }
        // After saving with the photo deleted, the meal's attachment is null and the stored file
        // is gone from disk.
        assertEquals(null, runBlocking { diaries.getPrivaVex(meal.id) }!!.attachment)
        assertFalse(stored.exists())
    }
}
