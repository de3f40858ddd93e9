/*
 * Opens the shopping-list screen's view model as Ana against the stub server and checks loading,
 * ticking, deleting and a missing list. openAsAna starts StubServer, initializes Firebase, signs
 * in, and builds the model through LauncherViewModelComponent with empty saved state. Each test
 * then calls load with its second argument set to true and pumps the main looper through idleUntil
 * until the state changes. It then checks either the view model's state or the server's copy of
 * list 1, fetched directly through the service.
 */
package shoppinglist.viewmodel

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.LauncherViewModelComponent
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import kotlinx.coroutines.runBlocking
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** One shopping list on its screen's view model, as the launcher's view-model component builds it. */
@RunWith(RobolectricTestRunner::class)
class ShoppingListViewModelTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val component get() = app.generatedComponent() as AppComponent

    private fun openAsAna(): ShoppingListViewModel {
        System.setProperty(StubServer.BASE_URL_PROPERTY, StubServer.start())
        FirebaseApp.initializeApp(app)
        AppStart.signIn(app, "ana.patient@example.test", "Patient-pass-1")
        // The saved state is empty because the list id reaches the model through load, not through
        // navigation arguments.
        return LauncherViewModelComponent(component, SavedStateHandle())
            .hiltViewModelMap[ShoppingListViewModel::class.java]!!.get() as ShoppingListViewModel
    }

    private fun idleUntil(done: () -> Boolean) {
        // The deadline is 60 s. On timeout the loop simply returns, so it is the assertion after
        // each wait that fails.
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // Sleeping between idles gives background threads time to post their results to the
            // main looper.
            Thread.sleep(20)
        }
    }

    @Test
    fun anasListIsFetchedFromTheServerAndATickedItemIsSent() {
        val viewModel = openAsAna()
        // not stored here yet: the screen's reload syncs and fetches it
        viewModel.load(1, true)
        // List 1 is not in the local store, so items stay empty until the reload's sync and fetch
        // have stored it.
        idleUntil { viewModel.uiState.value.items.isNotEmpty() }
        assertEquals("This week", viewModel.uiState.value.title)
        val apples = viewModel.uiState.value.items.single()
        assertEquals("Apples", apples.localizedName)
        assertNull(apples.checkedAt)

        // completedMessage turning true marks the toggle as finished. service.get then reads list
        // 1 from the server, bypassing the local store, and a non-null completedAt shows the tick
        // was sent.
        viewModel.toggleChecked(apples)
        idleUntil { viewModel.uiState.value.completedMessage }

        val items = component.shoppingListRepositoryProvider.get().service.get(1, 1).blockingGet().shoppingList.shoppingListItems
        assertNotNull(items.single().completedAt)
    }

    @Test
    fun aDeletedItemLeavesTheServersList() {
        val viewModel = openAsAna()
        viewModel.load(1, true)
        idleUntil { viewModel.uiState.value.items.isNotEmpty() }
        val apples = viewModel.uiState.value.items.single()

        viewModel.deleteShoppingListItem(apples)
        val service = component.shoppingListRepositoryProvider.get().service
        // The delete runs in the background, so the condition polls the server until the item is
        // gone. Each poll is a blocking network call.
        idleUntil { service.get(1, 1).blockingGet().shoppingList.shoppingListItems.isEmpty() }

        assertEquals(emptyList<Any>(), service.get(1, 1).blockingGet().shoppingList.shoppingListItems)
    }

    @Test
    fun aDeletedItemStaysDeletedHereOnceTheServerAnswers() {
        val viewModel = openAsAna()
        viewModel.load(1, true)
        idleUntil { viewModel.uiState.value.items.isNotEmpty() }
        val apples = viewModel.uiState.value.items.single()

        // the view model's delete, run to its end (the server's answer is stored before it returns)
        runBlocking { DeleteShoppingListItemCoroutine(viewModel, apples)() }

        val dao = component.shoppingListItemRepositoryProvider.get().database.shoppingListItemDao
        assertEquals(emptyList<Any>(), dao.loadActiveByShoppingListId(apples.sortOrder))
    }

    @Test
    fun aListTheServerDoesNotHaveClosesTheScreen() {
        val viewModel = openAsAna()
        // List 404 is not on the server, so the model is expected to close the screen instead of
        // filling items.
        viewModel.load(404, true)
        // popBackStack starts as null, so waiting for it to become non-null catches the close.
        idleUntil { viewModel.uiState.value.popBackStack != null }
        assertEquals(Unit, viewModel.uiState.value.popBackStack)
        assertEquals(emptyList<Any>(), viewModel.uiState.value.items)
    }
}
