package co.torravel.mivemex.shoppinglist.ui

import android.os.Looper
import android.view.Window
import android.widget.TextView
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

    private fun openAsAna() {
        System.setProperty(StubServer.BASE_URL_PROPERTY, StubServer.start())
        AppStart.installServices(app)
        AppStart.installProviders(app)
        AppStart.signIn(app, "ana.patient@example.test", "Patient-pass-1")
        activity = Robolectric.buildActivity(ShoppingListActivity::class.java).setup().get()
    }

    private fun list() = activity.findViewById<RecyclerView>(R.id.fragment_shopping_lists_rv_lists)!!

    private fun names() = (0 until list().childCount).map { list().getChildAt(it).findViewById<TextView>(R.id.name)!!.text.toString() }

    /** The store pages from the server on background threads. */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    @Test
    fun anasListsAreFetchedStoredAndShown() {
        openAsAna()
        idleUntil { names().isNotEmpty() }

        assertEquals(listOf("This week"), names())
        assertEquals(1L, app.session.shoppingListDao.count())
        assertEquals("Shopping lists", activity.findViewById<TextView>(R.id.title_text)!!.text.toString())
    }

    @Test
    fun aListDeletedFromItsMenuIsGoneHereAndOnTheServer() {
        openAsAna()
        idleUntil { names().isNotEmpty() }

        list().getChildAt(0).findViewById<TextView>(R.id.menu_button)!!.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()!!
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.remove))
        idleUntil { names().isEmpty() }

        assertEquals(emptyList<String>(), names())
        assertEquals(0L, app.session.shoppingListDao.count())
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
        val apples = { service.get(1, 1).blockingGet().shoppingList.shoppingListItems.single() }
        idleUntil { apples().completedAt != null }

        assertNotNull(apples().completedAt)
    }

    @Test
    fun aListDeletedFromItsOwnMenuClosesItsScreenAndLeavesTheServer() {
        openAsAna()
        idleUntil { names().isNotEmpty() }
        list().getChildAt(0).performClick()
        idleUntil { activity.findViewById<RecyclerView>(R.id.fragment_shopping_list_rv_items)?.childCount ?: 0 > 0 }

        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, RoboMenuItem(R.id.action_delete))
        val service = (app.generatedComponent() as AppComponent).shoppingListRepositoryProvider.get().service
        idleUntil { activity.findViewById<RecyclerView>(R.id.fragment_shopping_list_rv_items) == null }

        assertTrue(service.index(1, 1, 20).blockingGet().shoppingLists.isEmpty())
        assertEquals("Shopping lists", activity.findViewById<TextView>(R.id.title_text)!!.text.toString())
    }
}
