/*
 * Drives `ShoppingListActivity` under Robolectric against a stub server started in each test. Ana
 * is signed in, and every change is checked on screen, in the local DAOs and through the app's own
 * Retrofit service. Screens change through options-menu ids and row popup menus. Outcomes are
 * awaited with `idleUntil`, because the store works on background threads. The finders `names`,
 * `itemNames` and `rows` read the RecyclerViews' laid-out children afresh on each call. The tests
 * rely on the server seeding list 1, "This week", holding "Apples" for patient 1.
 */
package co.torravel.mivemex.shoppinglist.ui

import android.os.Looper
import android.view.View
import android.view.Window
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.fakes.RoboMenuItem
import stubs.server.StubServer

/** The patient's shopping lists screen: the lists come from the server into the store and show. */
@RunWith(RobolectricTestRunner::class)
class ShoppingListActivityTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var activity: ShoppingListActivity
    /**
     * The server is kept so that a test can stop it halfway and work offline.
     */
    private lateinit var server: StubServer

    /**
     * The order matters: the server starts and its URL is published before the services and
     * providers are installed. Sign-in comes before the activity is built, so the first screen
     * already loads with a session.
     */
    private fun openAsAna() {
        server = StubServer.startServer(0)
        System.setProperty(StubServer.BASE_URL_PROPERTY, server.baseUrl())
        AppStart.installServices(app)
        AppStart.installProviders(app)
        AppStart.signIn(app, "ana.patient@example.test", "Patient-pass-1")
        activity = Robolectric.buildActivity(ShoppingListActivity::class.java).setup().get()
    }

    /**
     * Rows are the item list's laid-out children, or an empty list while no item list is shown.
     */
    private fun rows() = activity.findViewById<RecyclerView>(R.id.fragment_shopping_list_rv_items)
        ?.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }.orEmpty()

    @Test
    fun anItemDeletedFromItsMenuLeavesTheOpenListHereAndOnTheServer() {
        openAnasList()
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, RoboMenuItem(R.id.action_shopping_list_item_add))
        val field = { activity.findViewById<TextInputLayout>(R.id.fragment_new_shopping_list_item_name_layout) }
        idleUntil { field() != null }
        field()!!.editText!!.setText("Oat milk")
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, RoboMenuItem(R.id.action_save))
        // The form closing and a second row appearing are both awaited, so the new item is in
        // place before the menu is opened.
        idleUntil { field() == null && itemNames().size == 2 }
        // `row` requires exactly one row with that name and fails on none or several.
        fun row(name: String) = rows().single { it.findViewById<TextView>(R.id.name)!!.text.toString() == name }

        row("Oat milk").findViewById<TextView>(R.id.menu_button)!!.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()!!
        // The popup's click listener is invoked directly, because the shadow popup is never drawn
        // for a tap.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.delete))
        idleUntil { itemNames() == listOf("Apples") }
        assertEquals(listOf("Apples"), itemNames())
        // The server count is awaited separately, since the local delete can show before the
        // server has been updated.
        idleUntil { serverItems().size == 1 }
        assertEquals(1, serverItems().size)
    }

    @Test
    fun aTickedItemShowsTickedInTheOpenList() {
        openAnasList()
        // The checkbox is looked up again on each call, because rows can be rebound after the
        // tick.
        val checkbox = { rows().single().findViewById<android.widget.CheckBox>(R.id.checkbox)!! }
        assertEquals(false, checkbox().isChecked)

        // A tap on the row itself is what ticks the item.
        rows().single().performClick()
        idleUntil { serverItems().single().completedAt != null && checkbox().isChecked }

        assertTrue(checkbox().isChecked)
        assertNotNull(serverItems().single().completedAt)
    }

    @Test
    fun theSystemBackFromAnOpenListGoesBackToTheLists() {
        openAnasList()

        // System back from an open list returns to the lists within the same activity instead of
        // finishing it.
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { activity.findViewById<RecyclerView>(R.id.fragment_shopping_lists_rv_lists) != null && names().isNotEmpty() }

        assertEquals(false, activity.isFinishing)
        assertEquals(listOf("This week"), names())
        assertEquals("Shopping lists", activity.findViewById<TextView>(R.id.title_text)!!.text.toString())
    }

    /**
     * `list` throws if the lists screen is not shown, so callers wait for it first.
     */
    private fun list() = activity.findViewById<RecyclerView>(R.id.fragment_shopping_lists_rv_lists)!!

    private fun names() = (0 until list().childCount).map { list().getChildAt(it).findViewById<TextView>(R.id.name)!!.text.toString() }

    /** The store pages from the server on background threads. */
    private fun idleUntil(done: () -> Boolean) {
        // The loop stops at the deadline without failing, which leaves the assertion that follows
        // to report what was not reached.
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            // The real sleep gives background threads time to run. Each pass then advances the
            // main looper by 100 ms of virtual time, so posted and delayed tasks run as well.
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    @Test
    fun anasListsAreFetchedStoredAndShown() {
        openAsAna()
        idleUntil { names().isNotEmpty() }

        assertEquals(listOf("This week"), names())
        // The fetched list must also be saved in the local store.
        assertEquals(1L, app.session.shoppingListDao.count())
        assertEquals("Shopping lists", activity.findViewById<TextView>(R.id.title_text)!!.text.toString())
    }

    @Test
    fun aListDeletedFromItsMenuIsGoneHereAndOnTheServer() {
        openAsAna()
        idleUntil { names().isNotEmpty() }

        list().getChildAt(0).findViewById<TextView>(R.id.menu_button)!!.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()!!
        // The list's popup offers `remove`, while an item's popup uses `delete`.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.remove))
        idleUntil { names().isEmpty() }

        assertEquals(emptyList<String>(), names())
        assertEquals(0L, app.session.shoppingListDao.count())
        // The service comes from the app's own graph, so the check uses the same client and
        // session as the screen.
        val service = (app.generatedComponent() as AppComponent).shoppingListRepositoryProvider.get().service
        assertTrue(service.index(1, 1, 20).blockingGet().shoppingLists.isEmpty())
    }

    @Test
    fun anOpenedListShowsItsItemsAndATickedItemIsSent() {
        openAsAna()
        idleUntil { names().isNotEmpty() }

        list().getChildAt(0).performClick()
        val items = { activity.findViewById<RecyclerView>(R.id.fragment_shopping_list_rv_items) }
        val itemNames = { items()?.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.name)!!.text.toString() } }.orEmpty() }
        idleUntil { itemNames().isNotEmpty() }
        assertEquals(listOf("Apples"), itemNames())
        assertEquals("This week", activity.findViewById<TextView>(R.id.title_text)!!.text.toString())

        items()!!.getChildAt(0).performClick()
        val service = (app.generatedComponent() as AppComponent).shoppingListRepositoryProvider.get().service
        // List 1 of patient 1 is the seeded list, and it holds a single item.
        val apples = { service.get(1, 1).blockingGet().shoppingList.shoppingListItems.single() }
        idleUntil { apples().completedAt != null }

        assertNotNull(apples().completedAt)
    }

    @Test
    fun aListDeletedFromItsOwnMenuClosesItsScreenAndLeavesTheServer() {
        openAsAna()
        idleUntil { names().isNotEmpty() }
        list().getChildAt(0).performClick()
        // Elvis binds tighter than `>`, so a missing item list counts as zero rows.
        idleUntil { activity.findViewById<RecyclerView>(R.id.fragment_shopping_list_rv_items)?.childCount ?: 0 > 0 }

        // `action_delete` comes from the open list's own menu, not from a row popup.
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, RoboMenuItem(R.id.action_delete))
        val service = (app.generatedComponent() as AppComponent).shoppingListRepositoryProvider.get().service
        idleUntil { activity.findViewById<RecyclerView>(R.id.fragment_shopping_list_rv_items) == null }

        assertTrue(service.index(1, 1, 20).blockingGet().shoppingLists.isEmpty())
        assertEquals("Shopping lists", activity.findViewById<TextView>(R.id.title_text)!!.text.toString())
    }

    /**
     * A lookup is returned instead of the field, because the editor fragment only appears after
     * the menu action has been processed.
     */
    private fun openListEditor(): () -> TextInputLayout? {
        list().getChildAt(0).findViewById<TextView>(R.id.menu_button)!!.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()!!
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.rename))
        return { activity.findViewById<TextInputLayout>(R.id.fragment_edit_shopping_list_name_layout) }
    }

    @Test
    fun aListRenamedInItsEditorIsSavedHereAndOnTheServer() {
        openAsAna()
        idleUntil { names().isNotEmpty() }

        val field = openListEditor()
        // The editor is ready once the field holds the current name.
        idleUntil { field()?.editText?.text?.toString() == "This week" }
        assertEquals("Edit list", activity.findViewById<TextView>(R.id.title_text)!!.text.toString())
        // The surrounding spaces must be trimmed, since both the screen and the server are
        // expected to show plain "Weekend".
        field()!!.editText!!.setText("  Weekend ")
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, RoboMenuItem(R.id.action_accept))
        idleUntil { activity.findViewById<RecyclerView>(R.id.fragment_shopping_lists_rv_lists) != null && names() == listOf("Weekend") }

        assertEquals(listOf("Weekend"), names())
        val service = (app.generatedComponent() as AppComponent).shoppingListRepositoryProvider.get().service
        assertEquals("Weekend", service.get(1, 1).blockingGet().shoppingList.name)
    }

    @Test
    fun aBlankNameShowsItsErrorAndIsNotSaved() {
        openAsAna()
        idleUntil { names().isNotEmpty() }

        val field = openListEditor()
        idleUntil { field()?.editText?.text?.toString() == "This week" }
        field()!!.editText!!.setText("   ")
        // The error shows as soon as the text is blank, before any save is tried.
        idleUntil { field()!!.error != null }
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, RoboMenuItem(R.id.action_accept))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Enter a name.", field()!!.error.toString())
        val service = (app.generatedComponent() as AppComponent).shoppingListRepositoryProvider.get().service
        // The server keeps the old name, so a blank name is never sent.
        assertEquals("This week", service.get(1, 1).blockingGet().shoppingList.name)
    }

    private fun itemNames(): List<String> = activity.findViewById<RecyclerView>(R.id.fragment_shopping_list_rv_items)
        ?.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.name)!!.text.toString() } }.orEmpty()

    /** Ana's lists, then a new list made from the meal plan's first [weekIndex] + 1 weeks, opened with its four foods. */
    private fun makeListFromTheMealPlan(weekIndex: Int) {
        openAsAna()
        idleUntil { names().isNotEmpty() }
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, RoboMenuItem(R.id.add_item))
        val weeks = { activity.findViewById<RecyclerView>(R.id.fragment_new_shopping_list_rv_number_of_weeks) }
        idleUntil { weeks()?.childCount == 5 }
        weeks()!!.getChildAt(weekIndex).performClick()
        idleUntil { itemNames().size == 4 }
    }

    @Test
    fun aListMadeFromTwoWeeksOfTheMealPlanOpensWithItsFoods() {
        makeListFromTheMealPlan(1)

        assertEquals(setOf("Greek yogurt", "Apple", "Grilled salmon", "Brown rice, cooked"), itemNames().toSet())
        val service = (app.generatedComponent() as AppComponent).shoppingListRepositoryProvider.get().service
        // The seeded list has id 1, so the single other list is the one just made.
        val created = service.index(1, 1, 20).blockingGet().shoppingLists.single { it.id != 1L }
        assertEquals(2, created.numberOfWeeks)
        assertEquals(2100.0, service.get(1, created.id!!).blockingGet().shoppingList.shoppingListItems
            .single { it.food.translatedName == "Apple" }.maxQuantityInGrams!!, 0.0)
        assertEquals(created.name, activity.findViewById<TextView>(R.id.title_text)!!.text.toString())
    }

    @Test
    fun anEmptyListIsMadeByHandAndOpens() {
        openAsAna()
        idleUntil { names().isNotEmpty() }

        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, RoboMenuItem(R.id.add_item))
        // The manual card makes a list without the meal plan.
        val manual = { activity.findViewById<View>(R.id.fragment_new_shopping_list_cv_manual) }
        idleUntil { manual() != null }
        manual()!!.performClick()
        idleUntil { activity.findViewById<View>(R.id.fragment_shopping_list_empty)?.visibility == View.VISIBLE }

        val service = (app.generatedComponent() as AppComponent).shoppingListRepositoryProvider.get().service
        val created = service.index(1, 1, 20).blockingGet().shoppingLists.single { it.id != 1L }
        // A hand-made list has no number of weeks, and its list of items is empty.
        assertEquals(null, created.numberOfWeeks)
        assertTrue(service.get(1, created.id!!).blockingGet().shoppingList.shoppingListItems.isEmpty())
    }

    private fun openAnasList() {
        openAsAna()
        idleUntil { names().isNotEmpty() }
        list().getChildAt(0).performClick()
        idleUntil { itemNames().isNotEmpty() }
    }

    /**
     * `serverItems` reads the items of the seeded list, 1, of patient 1 from the server.
     */
    private fun serverItems() = (app.generatedComponent() as AppComponent).shoppingListRepositoryProvider.get().service
        .get(1, 1).blockingGet().shoppingList.shoppingListItems

    @Test
    fun anItemAddedFromTheListIsStoredAndSent() {
        openAnasList()

        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, RoboMenuItem(R.id.action_shopping_list_item_add))
        val field = { activity.findViewById<TextInputLayout>(R.id.fragment_new_shopping_list_item_name_layout) }
        idleUntil { field() != null }
        assertEquals("New item", activity.findViewById<TextView>(R.id.title_text)!!.text.toString())
        // The name is sent trimmed.
        field()!!.editText!!.setText(" Oat milk ")
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, RoboMenuItem(R.id.action_save))
        idleUntil { field() == null && itemNames().size == 2 }

        assertEquals(setOf("Apples", "Oat milk"), itemNames().toSet())
        // The hand-made item has no food, so its name travels in `alias`.
        assertEquals("Oat milk", serverItems().single { it.food == null }.alias)
    }

    @Test
    fun anItemAddedOfflineIsKeptHereUnsent() {
        openAnasList()
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, RoboMenuItem(R.id.action_shopping_list_item_add))
        val field = { activity.findViewById<TextInputLayout>(R.id.fragment_new_shopping_list_item_name_layout) }
        idleUntil { field() != null }
        field()!!.editText!!.setText("Oat milk")
        // The server is stopped after the form is filled but before saving, so only the send
        // fails.
        server.stop()
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, RoboMenuItem(R.id.action_save))
        // Only the form closing is awaited, because no server answer can come.
        idleUntil { field() == null }

        val kept = app.session.shoppingListItemDao.loadAll().single { it.localizedName == "Oat milk" }
        assertEquals(false, kept.checked)
        // The item is kept unchecked and with a null `parentId` until it is sent.
        assertEquals(null, kept.parentId)
    }

    @Test
    fun anItemTheServerRefusesGivesTheFormBack() {
        openAnasList()
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, RoboMenuItem(R.id.action_shopping_list_item_add))
        val field = { activity.findViewById<TextInputLayout>(R.id.fragment_new_shopping_list_item_name_layout) }
        idleUntil { field() != null }
        field()!!.editText!!.setText("Oat milk")
        // The list is deleted on another device meanwhile, so the server answers the item with a 404.
        (app.generatedComponent() as AppComponent).shoppingListRepositoryProvider.get().service.delete(1, 1).blockingGet()
        // Exactly one item form is expected among the child fragments of the activity's fragments.
        val form = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<NewShoppingListItemFragment>().single()
        val sending = mutableListOf<Boolean>()
        // Every value of `isError` is recorded. The wait below needs at least two values with the
        // last one false.
        form.viewModel.isError.observeForever { sending += it }
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, RoboMenuItem(R.id.action_save))
        idleUntil { sending.size > 1 && !sending.last() }

        assertEquals(false, sending.last())
        // The form stays on screen with its field after the failed save.
        assertEquals(View.VISIBLE, field()!!.visibility)
    }

    @Test
    fun theGramsChosenForAMealPlansItemAreStoredAndSent() {
        makeListFromTheMealPlan(0)
        // The food name is taken from the first row, whichever food that turns out to be.
        val row = activity.findViewById<RecyclerView>(R.id.fragment_shopping_list_rv_items)!!.getChildAt(0)
        val food = row.findViewById<TextView>(R.id.name)!!.text.toString()
        row.findViewById<TextView>(R.id.menu_button)!!.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()!!
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.edit))
        val grams = { activity.findViewById<TextInputLayout>(R.id.fragment_edit_shopping_list_item_grams_layout) }
        idleUntil { grams()?.isShown == true }

        grams()!!.editText!!.setText("250")
        // The looper is idled after typing so the grams reach the form before the save is pressed.
        shadowOf(Looper.getMainLooper()).idle()
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, RoboMenuItem(R.id.action_save))
        idleUntil { grams() == null }

        val service = (app.generatedComponent() as AppComponent).shoppingListRepositoryProvider.get().service
        val created = service.index(1, 1, 20).blockingGet().shoppingLists.single { it.id != 1L }
        val sent = service.get(1, created.id!!).blockingGet().shoppingList.shoppingListItems.single { it.food.translatedName == food }
        assertEquals(250.0, sent.chosenQuantityInGrams!!, 0.0)
        // The chosen grams are stored locally as the item's `weight`.
        assertEquals(250.0, app.session.shoppingListItemDao.loadAll().single { it.name == food }.weight!!, 0.0)
        val detail = { rows().single { it.findViewById<TextView>(R.id.name)!!.text.toString() == food }.findViewById<TextView>(R.id.detail)!!.text.toString() }
        // The detail line shows the grams as a decimal, so 250 reads "250.0 g".
        idleUntil { detail() == "250.0 g" }
        assertEquals("250.0 g", detail())
    }

    @Test
    fun aMealPlansItemShowsTheRangesOfItsMealsAndGrams() {
        makeListFromTheMealPlan(0)

        val yogurt = rows().single { it.findViewById<TextView>(R.id.name)!!.text.toString() == "Greek yogurt" }
        // For a one-week list, a meal-plan item's detail shows its meals range and grams range.
        assertEquals("0 to 7 meals, 0.0 to 875.0 g", yogurt.findViewById<TextView>(R.id.detail)!!.text.toString())
    }

    /**
     * `openItemEditor` opens the seeded list and then the editor of its first item, "Apples".
     */
    private fun openItemEditor(): () -> TextInputLayout? {
        openAnasList()
        activity.findViewById<RecyclerView>(R.id.fragment_shopping_list_rv_items)!!.getChildAt(0)
            .findViewById<TextView>(R.id.menu_button)!!.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()!!
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.edit))
        return { activity.findViewById<TextInputLayout>(R.id.fragment_edit_shopping_list_item_name_layout) }
    }

    @Test
    fun anItemRenamedInItsEditorIsStoredAndSent() {
        val name = openItemEditor()
        idleUntil { name()?.editText?.text?.toString() == "Apples" }
        assertEquals("Edit item", activity.findViewById<TextView>(R.id.title_text)!!.text.toString())
        // The name is saved trimmed, both locally as `localizedName` and on the server as `alias`.
        name()!!.editText!!.setText(" Green apples ")
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, RoboMenuItem(R.id.action_save))
        idleUntil { name() == null && itemNames() == listOf("Green apples") }

        assertEquals("Green apples", serverItems().single().alias)
        assertEquals("Green apples", app.session.shoppingListItemDao.loadAll().single().localizedName)
    }

    @Test
    fun aBlankNameOfAnItemIsNotSaved() {
        val name = openItemEditor()
        idleUntil { name()?.editText?.text?.toString() == "Apples" }
        name()!!.editText!!.setText("  ")
        // The looper is idled so the blank text reaches the form before saving.
        shadowOf(Looper.getMainLooper()).idle()
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, RoboMenuItem(R.id.action_save))
        shadowOf(Looper.getMainLooper()).idle()

        // The editor stays open after the save, and the server keeps the old name.
        assertNotNull(name())
        assertEquals("Apples", serverItems().single().alias)
    }
}
