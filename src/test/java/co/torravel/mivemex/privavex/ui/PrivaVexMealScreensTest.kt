/*
 * Covers the food diary meal editor and the new-meal flow as a signed-in patient, driving Compose
 * screens through semantics nodes inside the dashboard's diary navigation graph.
 * logBreakfastWithRice builds the editor's view model directly from saved-state arguments and
 * stores a breakfast with one rice measure, with an optional photo, before any screen opens.
 * openTheDay then hosts the graph at the day screen. The tests walk through editing, creating,
 * food search, photo picking, previewing and deleting. Afterwards they check the local store and,
 * where the sync worker runs, what the server holds. Loading and saving are asynchronous, so every
 * step waits through AppStart.idleUntil.
 */
package co.torravel.mivemex.privavex.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.SavedStateHandle
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import app.di.AppComponent
import app.di.LauncherViewModelComponent
import app.meal.intent.MealEditEvent
import app.privavex.mealedit.BelteDorResult
import app.ui.event.TriggeredEvent
import app.ui.ComposeNodes
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.R
import co.torravel.mivemex.attachment.network.AttachmentService
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity
import co.torravel.mivemex.enums.MealType
import co.torravel.mivemex.privavex.data.network.PrivaVexService
import co.torravel.mivemex.privavex.data.network.SyncFoodDiariesRequest
import co.torravel.mivemex.privavex.domain.model.PrivaVexMealEditable
import co.torravel.mivemex.privavex.worker.SyncPrivaVexWorker
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.LocalDate
import java.time.ZoneOffset
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import privavex.PrivaVexMeal
import privavex.mapper.toFood
import privavex.viewmodel.UpdatePrivaVexMealViewModel

/** The diary meal editor and the new meal's screen, opened from the diary's day in the patient's dashboard. */
@RunWith(RobolectricTestRunner::class)
class PrivaVexMealScreensTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val component get() = app.generatedComponent() as AppComponent

    /** Today's breakfast with a cup of rice (and [photo], a file), logged earlier in the editor. */
    private fun logBreakfastWithRice(photo: File? = null) {
        val at = LocalDate.now().atTime(8, 0)
        // The arguments give the meal type's code and today's 08:00 as epoch milliseconds, reading
        // the local time as if it were UTC.
        val args = SavedStateHandle(mapOf("mealTypeId" to MealType.BREAKFAST.code, "dateTimeInUtcMillis" to at.toInstant(ZoneOffset.UTC).toEpochMilli()))
        // The view model comes from the component's Hilt view model map rather than from a screen,
        // so no fragment is involved; the cast fails if the map holds another type.
        val editor = LauncherViewModelComponent(component, args)
            .hiltViewModelMap[UpdatePrivaVexMealViewModel::class.java]!!.get() as UpdatePrivaVexMealViewModel
        // The editor is used only once it reports that it has finished starting.
        AppStart.idleUntil { !editor.state.value.starting }
        // Takes the first result of a network food search for rice; it is added with its first
        // common measure, a quantity of 1 and no grams.
        val rice = runBlocking { component.foodManagerProvider.get().getFoodFromNetwork(MealType.BREAKFAST, "rice", null) }.first().toFood()
        editor.onBelteDorOutcome(BelteDorResult.ComponentOutcome.CreatedOrUpdated(
            PrivaVexMealEditable.PrivaVexBelteDorEditable(food = rice, ixneNo = rice.commonMeasures.first(), quantityOfIxneNo = 1f, quantityInGrams = null, belteDorId = null)
        ))
        AppStart.idleUntil { editor.state.value.privaVexMeal.mealComponents.isNotEmpty() }
        // With a photo, the current meal is replaced by a copy that points at the file's uri and
        // is marked as changed, so the save includes the attachment.
        photo?.let { editor.saveEditable(editor.currentMeal!!.copy(attachmentUrl = Uri.fromFile(it).toString(), hasChangedAttachment = true)) }
        editor.onIntent(MealEditEvent.OnSave)
        // Saved once the editor asks to close (the meal, its foods and photo stored).
        AppStart.idleUntil { editor.state.value.processNavigationEvent is TriggeredEvent }
    }

    /** The diary's graph in the patient's dashboard, at the day. */
    private fun openTheDay(): Pair<PatientDashboardActivity, NavHostFragment> {
        val activity = Robolectric.buildActivity(PatientDashboardActivity::class.java).setup().get()
        val host = NavHostFragment.create(R.xml.nav_food_diary)
        // commitNow adds the host synchronously, so callers can read its nav controller at once.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        return activity to host
    }

    private fun PatientDashboardActivity.setText(text: String) {
        // Targets the first node with a SetText action, so it reaches the intended field only
        // while one editable field is on screen.
        val field = ComposeNodes.nodes(this).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        ComposeNodes.advance(100)
    }

    @Test
    fun thePatientOpensHerBreakfastCorrectsWhatSheAteAndItIsStoredAndSent() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        AppStart.syncPatientsProfessional(app)
        logBreakfastWithRice()

        val (activity, host) = openTheDay()
        val breakfast = app.getString(MealType.BREAKFAST.stringResId)
        AppStart.idleUntil { ComposeNodes.texts(activity).contains(breakfast) }

        // Clicking the meal's label opens the editor; waiting for a rice text confirms that its
        // foods have loaded.
        assertTrue(ComposeNodes.click(activity, breakfast))
        AppStart.idleUntil { ComposeNodes.texts(activity).any { it.contains("rice", ignoreCase = true) } }
        assertEquals(R.id.patientUpdatePrivaVexMeal, host.navController.currentDestination?.id)

        // Two cups rather than one, in the food's own screen.
        assertTrue(ComposeNodes.click(activity, ComposeNodes.texts(activity).first { it.contains("rice", ignoreCase = true) }))
        val editFood = app.getString(R.string.activity_edit_food_diary_meal_component_title_edit)
        val commentLabel = app.getString(R.string.card_food_diary_meal_comments_title)
        // Both screens live in the same activity: the food screen is told apart by its edit title
        // being present and the comment label absent, and the meal editor by the opposite.
        AppStart.idleUntil { ComposeNodes.texts(activity).let { editFood in it && commentLabel !in it } }
        assertTrue(ComposeNodes.texts(activity).toString(), ComposeNodes.texts(activity).any { it.contains("rice", ignoreCase = true) })
        // The quantity is the only editable field on the food screen, so "2" replaces the one
        // measure logged earlier.
        activity.setText("2")
        assertTrue(ComposeNodes.click(activity, app.getString(R.string.food_diary_meal_save)))
        AppStart.idleUntil { ComposeNodes.texts(activity).let { commentLabel in it && editFood !in it } }

        val note = "With a drizzle of olive oil"
        // Back in the meal editor, the only editable field is the comment.
        activity.setText(note)
        assertTrue(ComposeNodes.click(activity, app.getString(R.string.food_diary_meal_save)))
        // Saved, the editor closes back to the day.
        AppStart.idleUntil { host.navController.currentDestination?.id == R.id.patientPrivaVex }
        assertEquals(R.id.patientPrivaVex, host.navController.currentDestination?.id)

        val diaries = component.privaVexManagerProvider.get()
        // single() fails if saving created a second meal instead of updating the one logged.
        val meal = runBlocking { diaries.getPrivaVexMeals(diaries.getPrivaVexForDate(LocalDate.now())!!.id) }.single()
        assertEquals(note, meal.comment)
        // The worker pushes the edited meal, so the server can be read back below.
        assertEquals(ListenableWorker.Result.success(), AppStart.runWorker(app, SyncPrivaVexWorker::class.java))
        val remoteId = runBlocking { diaries.getPrivaVex(meal.id) }!!.remoteId
        // A request with no timestamp and no diaries is used to fetch what the server holds; meals
        // are flattened across diaries, and the one with the stored remote id is picked.
        val onServer = component.retrofitProvider.get().create(PrivaVexService::class.java)
            .syncFoodDiaries(SyncFoodDiariesRequest(null, emptyList())).blockingGet()
            .foodDiaries.flatMap { it.privaVexMeals }.single { it.id == remoteId }
        assertEquals(note, onServer.text)
        // Two cups of the 160 g measure.
        assertEquals(320.0, onServer.privaVexMealComponents.single().zalriMex!!.quantityInGrams!!, 0.01)
    }

    @Test
    fun aNewMealOfTheChosenTypeOpensInTheEditorAndBackLeadsToTheDay() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        val (activity, host) = openTheDay()
        val newMeal = app.getString(R.string.activity_create_food_diary_meal_title)
        // The day screen loads asynchronously, so the new-meal control is waited for before
        // clicking.
        AppStart.idleUntil { ComposeNodes.texts(activity).contains(newMeal) }
        assertTrue(ComposeNodes.click(activity, newMeal))

        val lunch = app.getString(MealType.LUNCH.stringResId)
        AppStart.idleUntil { ComposeNodes.texts(activity).contains(lunch) }
        assertEquals(R.id.patientCreatePrivaVexMeal, host.navController.currentDestination?.id)
        // Choosing lunch and then pressing create opens the editor for that meal type.
        assertTrue(ComposeNodes.click(activity, lunch))
        assertTrue(ComposeNodes.click(activity, app.getString(R.string.food_diary_meal_create)))

        // The editor replaces the new meal's screen, for a lunch with no foods yet.
        AppStart.idleUntil { ComposeNodes.texts(activity).contains(app.getString(R.string.card_food_diary_meal_choices_empty)) }
        assertEquals(R.id.patientUpdatePrivaVexMeal, host.navController.currentDestination?.id)
        assertTrue(ComposeNodes.texts(activity).toString(), ComposeNodes.texts(activity).contains(lunch))
        // The entry below the editor is the day, so the new meal's screen has left the back stack.
        assertEquals(R.id.patientPrivaVex, host.navController.previousBackStackEntry?.destination?.id)

        // Nothing recorded: back closes the editor, and the day stays without meals.
        assertTrue(ComposeNodes.click(activity, app.getString(R.string.back)))
        AppStart.idleUntil { host.navController.currentDestination?.id == R.id.patientPrivaVex }
        assertEquals(R.id.patientPrivaVex, host.navController.currentDestination?.id)
        // Backing out of an empty new meal stores nothing, not even a diary for today, so the
        // lookup returns null.
        assertEquals(null, runBlocking { component.privaVexManagerProvider.get().getPrivaVexForDate(LocalDate.now()) })
    }

    /** From the day: a new lunch, its new food, and that food's search. */
    private fun PatientDashboardActivity.openTheFoodSearchOfANewLunch() {
        val activity = this
        val newMeal = app.getString(R.string.activity_create_food_diary_meal_title)
        AppStart.idleUntil { ComposeNodes.texts(activity).contains(newMeal) }
        assertTrue(ComposeNodes.click(activity, newMeal))
        val lunch = app.getString(MealType.LUNCH.stringResId)
        AppStart.idleUntil { ComposeNodes.texts(activity).contains(lunch) }
        assertTrue(ComposeNodes.click(activity, lunch))
        assertTrue(ComposeNodes.click(activity, app.getString(R.string.food_diary_meal_create)))
        val empty = app.getString(R.string.card_food_diary_meal_choices_empty)
        // The editor shows this text for a meal with no foods yet, which marks that the editor has
        // opened.
        AppStart.idleUntil { ComposeNodes.texts(activity).contains(empty) }

        // The meal's new food: none chosen yet, so the search opens.
        assertTrue(ComposeNodes.click(activity, app.getString(R.string.activity_update_food_diary_meal_add_food)))
        val choose = app.getString(R.string.activity_edit_food_diary_meal_component_choose_hint)
        AppStart.idleUntil { ComposeNodes.texts(activity).contains(choose) }
        assertTrue(ComposeNodes.click(activity, choose))
        AppStart.idleUntil { ComposeNodes.texts(activity).contains(app.getString(R.string.activity_food_search_title)) }
    }

    @Test
    fun aFoodFoundOnTheServerIsAddedToTheMealAndStoredWithIt() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        val (activity, host) = openTheDay()
        activity.openTheFoodSearchOfANewLunch()
        // The add_ingredient string formatted with the query labels the control that searches the
        // server; it appears only after the typed query is handled.
        val searchAll = app.getString(R.string.add_ingredient, "salmon")
        activity.setText("salmon")
        AppStart.idleUntil { ComposeNodes.layOut(activity); ComposeNodes.texts(activity).contains(searchAll) }
        // Nothing stored matches: the server's foods are searched.
        assertTrue(ComposeNodes.click(activity, searchAll))
        AppStart.idleUntil { ComposeNodes.layOut(activity); ComposeNodes.texts(activity).contains("Grilled salmon") }
        assertTrue(ComposeNodes.click(activity, "Grilled salmon"))

        // Back in the food's screen with the salmon, one fillet; saved into the meal.
        val choose = app.getString(R.string.activity_edit_food_diary_meal_component_choose_hint)
        val empty = app.getString(R.string.card_food_diary_meal_choices_empty)
        // The food screen is back when the salmon shows and the choose hint is gone.
        AppStart.idleUntil { ComposeNodes.texts(activity).let { "Grilled salmon" in it && choose !in it } }
        assertTrue(ComposeNodes.click(activity, app.getString(R.string.food_diary_meal_save)))
        val commentLabel = app.getString(R.string.card_food_diary_meal_comments_title)
        // The meal editor is back when its comment label shows and the empty-foods text is gone.
        AppStart.idleUntil { ComposeNodes.texts(activity).let { commentLabel in it && empty !in it } }
        assertTrue(ComposeNodes.texts(activity).toString(), ComposeNodes.texts(activity).any { it.contains("salmon", ignoreCase = true) })
        assertTrue(ComposeNodes.click(activity, app.getString(R.string.food_diary_meal_save)))
        AppStart.idleUntil { host.navController.currentDestination?.id == R.id.patientPrivaVex }

        val diaries = component.privaVexManagerProvider.get()
        val meal = runBlocking { diaries.getPrivaVexMeals(diaries.getPrivaVexForDate(LocalDate.now())!!.id) }.single()
        // The meal must hold exactly one undeleted entry, and its choice carries the id of the
        // food picked from the server results.
        val food = runBlocking { diaries.getUndeletedPrivaVexMeals(meal.id) }.single().choice!!
        assertEquals(4L, food.foodId)
    }

    @Test
    fun aFoodLoggedBeforeIsOfferedAmongTheStoredFoodsAndPickedFromThere() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        // The rice logged here is what later shows among the stored foods in the new lunch's
        // search.
        logBreakfastWithRice()
        val (activity, _) = openTheDay()
        activity.openTheFoodSearchOfANewLunch()

        // No query yet: the stored foods show, and the server is not searched.
        val rice = "Brown rice, cooked"
        AppStart.idleUntil { ComposeNodes.layOut(activity); rice in ComposeNodes.texts(activity) }
        // The history heading is present and the results heading absent, so the list comes from
        // stored foods and not from a search.
        assertTrue(app.getString(R.string.activity_food_search_history) in ComposeNodes.texts(activity))
        assertFalse(app.getString(R.string.activity_food_search_results_text) in ComposeNodes.texts(activity))
        assertTrue(ComposeNodes.click(activity, rice))
        val choose = app.getString(R.string.activity_edit_food_diary_meal_component_choose_hint)
        // Picking the stored rice returns to the food screen with the rice chosen, seen by the
        // choose hint disappearing.
        AppStart.idleUntil { ComposeNodes.texts(activity).let { rice in it && choose !in it } }
        assertTrue(ComposeNodes.texts(activity).toString(), rice in ComposeNodes.texts(activity))
    }

    @Test
    fun theMealsPhotoUploadedBySyncOpensInItsPreviewFromTheServer() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        AppStart.syncPatientsProfessional(app)
        // The photo file holds five arbitrary bytes; the test later checks only that the
        // downloaded full copy is not empty.
        logBreakfastWithRice(File(app.cacheDir, "breakfast.jpg").apply { writeBytes(byteArrayOf(1, 2, 3, 4, 5)) })
        assertEquals(ListenableWorker.Result.success(), AppStart.runWorker(app, SyncPrivaVexWorker::class.java))
        val diaries = component.privaVexManagerProvider.get()
        val photo = runBlocking { diaries.getPrivaVexMeals(diaries.getPrivaVexForDate(LocalDate.now())!!.id) }.single().attachment
        // After sync, the meal's attachment is expected to be a server attachment, and the cast
        // fails otherwise; its id names the cached files below.
        val attachmentId = (photo as PrivaVexMeal.MealAttachment.ServerAttachment).id

        val (activity, host) = openTheDay()
        val breakfast = app.getString(MealType.BREAKFAST.stringResId)
        AppStart.idleUntil { ComposeNodes.texts(activity).contains(breakfast) }
        assertTrue(ComposeNodes.click(activity, breakfast))
        val commentLabel = app.getString(R.string.card_food_diary_meal_comments_title)
        AppStart.idleUntil { commentLabel in ComposeNodes.texts(activity) }
        // The card shows the photo, fetched from the server once; a tap opens the preview, which fetches it whole.
        val editor = host.childFragmentManager.primaryNavigationFragment as UpdatePrivaVexMealFragment
        AppStart.idleUntil { editor.viewModel.state.value.mealPhoto.uri != null }
        // The card's uri is the cached thumbnail, named with the attachment id, and not the full
        // image, which is cached under another name.
        assertEquals(Uri.fromFile(File(app.cacheDir, "food_diary_meal_attachment_thumb$attachmentId")).toString(), editor.viewModel.state.value.mealPhoto.uri)
        // The open event is sent straight to the view model rather than by tapping the card.
        editor.viewModel.onIntent(MealEditEvent.PhotoEvent.OnPhotoOpenSelected(""))
        val shown = File(app.cacheDir, "food_diary_meal_attachment_$attachmentId")
        // (the file is there from the download's start: its bytes are the sign that it came)
        AppStart.idleUntil { commentLabel !in ComposeNodes.texts(activity) && shown.length() > 0 }
        assertFalse(commentLabel in ComposeNodes.texts(activity))
        assertTrue(shown.length() > 0)
    }

    /** Today's breakfast with rice opened in the editor from the day, whose photo card offers to add one. */
    private fun openBreakfastWithoutPhoto(): Pair<PatientDashboardActivity, NavHostFragment> {
        logBreakfastWithRice()
        val (activity, host) = openTheDay()
        val breakfast = app.getString(MealType.BREAKFAST.stringResId)
        AppStart.idleUntil { ComposeNodes.texts(activity).contains(breakfast) }
        assertTrue(ComposeNodes.click(activity, breakfast))
        // The add-photo description shows while the meal has no photo, which is why this helper's
        // breakfast is logged without one.
        AppStart.idleUntil { app.getString(R.string.card_food_diary_meal_image_description) in ComposeNodes.texts(activity) }
        return activity to host
    }

    /** The card's button offers [sources] (labels); [chosen] is picked, and what it starts is returned. */
    private fun PatientDashboardActivity.pickPhotoFrom(chosen: Int, vararg sources: Int): Intent {
        assertTrue(ComposeNodes.click(this, app.getString(R.string.card_food_diary_meal_image_description)))
        AppStart.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The source choice is an AlertDialog; its adapter items are compared in order with the
        // expected labels.
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        assertEquals(sources.map { app.getString(it) }, (0 until list.adapter.count).map { list.adapter.getItem(it).toString() })
        // The click position is the index of chosen in sources, so chosen must be one of them, in
        // the dialog's order.
        list.performItemClick(null, sources.indexOf(chosen), 0)
        // Returns the intent that the pick started for a result, so the caller can answer it with
        // receiveResult.
        return shadowOf(this).nextStartedActivityForResult.intent
    }

    /** The picked photo's copy in the cache once the card shows it in place of the button. */
    private fun PatientDashboardActivity.photoShown(host: NavHostFragment): File {
        val copy = File(app.cacheDir, "food_diary_meal_image_cache.jpeg")
        val addPhoto = app.getString(R.string.card_food_diary_meal_image_description)
        // Waiting for the add button to go and for the copy to be non-empty keeps the file from
        // being read before the copy is complete.
        AppStart.idleUntil { ComposeNodes.layOut(this); addPhoto !in ComposeNodes.texts(this) && copy.length() > 0 }
        val editor = host.childFragmentManager.primaryNavigationFragment as UpdatePrivaVexMealFragment
        // The editor's state must point at the cached copy, not at the picked source.
        assertEquals(Uri.fromFile(copy).toString(), editor.viewModel.state.value.mealPhoto.uri)
        return copy
    }

    /**
     * Encodes a 40×30 ARGB bitmap as PNG at quality 100 and returns its bytes, giving the photo
     * tests a decodable image.
     */
    private fun image() = ByteArrayOutputStream().also {
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    @Test
    fun aPhotoPickedFromTheGalleryForTheMealIsStoredWithItAndUploadedBySync() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        AppStart.syncPatientsProfessional(app)
        val (activity, host) = openBreakfastWithoutPhoto()
        // No camera on this device: the gallery only, which hands back the picked image's content uri.
        val gallery = activity.pickPhotoFrom(R.string.gallery, R.string.gallery)
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.action)
        // An arbitrary content uri; the shadow content resolver is told to serve the PNG bytes for
        // it.
        val picked = Uri.parse("content://media/external/images/media/7")
        val image = image()
        shadowOf(app.contentResolver).registerInputStreamSupplier(picked) { image.inputStream() }
        // Delivering the result for the started intent hands the picked uri back to the screen as
        // a gallery would.
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(picked))
        val copy = activity.photoShown(host)

        assertTrue(ComposeNodes.click(activity, app.getString(R.string.food_diary_meal_save)))
        AppStart.idleUntil { host.navController.currentDestination?.id == R.id.patientPrivaVex }
        val diaries = component.privaVexManagerProvider.get()
        val meal = runBlocking { diaries.getPrivaVexMeals(diaries.getPrivaVexForDate(LocalDate.now())!!.id) }.single()
        // Before sync the attachment is a HasUrl kind; after the worker runs it is read back as a
        // ServerAttachment.
        assertTrue(meal.attachment is PrivaVexMeal.MealAttachment.HasUrl)
        assertEquals(ListenableWorker.Result.success(), AppStart.runWorker(app, SyncPrivaVexWorker::class.java))
        val sent = runBlocking { diaries.getPrivaVex(meal.id) }!!.attachment as PrivaVexMeal.MealAttachment.ServerAttachment
        val onServer = component.retrofitProvider.get().create(AttachmentService::class.java).getAttachment(sent.id).blockingGet().bytes()
        // The server's bytes are compared with the cached copy, the file the screen showed.
        assertTrue(onServer.contentEquals(copy.readBytes()))
    }

    @Test
    fun aPhotoTakenWithTheCameraIsReadFromTheFileItWasGiven() {
        // Reporting a camera feature makes the dialog offer camera before gallery, the order that
        // pickPhotoFrom asserts.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        val (activity, host) = openBreakfastWithoutPhoto()
        val camera = activity.pickPhotoFrom(R.string.camera, R.string.camera, R.string.gallery)
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        // The camera app writes the photo to the shared file and hands back nothing else.
        File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "food_diary_meal_image_cache").writeBytes(image())
        // The camera result carries no data intent, so the screen can take the photo only from
        // that file.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null)
        activity.photoShown(host)
    }

    /** Clicks the button showing [text] in the dialog on top. */
    private fun clickInDialog(text: String) {
        // Waits for the latest dialog to show the text in its Compose content, then clicks the
        // first node that has both that text and an OnClick action, so a plain label with the same
        // text is skipped.
        AppStart.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true && text in ComposeNodes.texts(ShadowDialog.getLatestDialog().window!!.decorView) }
        val button = ComposeNodes.nodes(ShadowDialog.getLatestDialog().window!!.decorView).first { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } &&
                node.config.getOrNull(SemanticsActions.OnClick) != null
        }
        button.config[SemanticsActions.OnClick].action!!.invoke()
        ComposeNodes.advance(100)
    }

    @Test
    fun aDeletedMealLeavesTheDayThatReloadsWithoutIt() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        logBreakfastWithRice()
        val (activity, host) = openTheDay()
        val breakfast = app.getString(MealType.BREAKFAST.stringResId)
        AppStart.idleUntil { ComposeNodes.texts(activity).contains(breakfast) }
        assertTrue(ComposeNodes.click(activity, breakfast))
        AppStart.idleUntil { ComposeNodes.texts(activity).any { it.contains("rice", ignoreCase = true) } }

        // The more-options control opens a dialog whose delete entry carries the warning string.
        assertTrue(ComposeNodes.click(activity, app.getString(R.string.activity_update_food_diary_meal_more_options_dialog_title)))
        clickInDialog(app.getString(R.string.delete_food_diary_meal_warning))
        // Asked once more before the meal goes.
        clickInDialog(app.getString(R.string.activity_update_food_diary_meal_more_options_dialog_delete_meal))

        AppStart.idleUntil { host.navController.currentDestination?.id == R.id.patientPrivaVex }
        val empty = app.getString(R.string.food_diary_daily_empty_description)
        // The day reloads and shows its empty description once no meals remain.
        AppStart.idleUntil { ComposeNodes.texts(activity).contains(empty) }
        assertFalse(ComposeNodes.texts(activity).contains(breakfast))
        val diaries = component.privaVexManagerProvider.get()
        // The !! requires today's diary to survive the deletion; only its meal list is empty.
        assertEquals(emptyList<Any>(), runBlocking { diaries.getPrivaVexMeals(diaries.getPrivaVexForDate(LocalDate.now())!!.id) })
    }
}
