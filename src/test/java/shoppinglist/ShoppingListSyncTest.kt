/*
 * Checks that the repository's shopping-list fetch pushes pending local list and item changes to
 * the stub server and stores the server's reply. The test signs in against StubServer, creates two
 * lists and one item on the server, and stores the lists locally. It then edits local rows to look
 * like offline changes: a new item, an item marked purchased, and a list disabled.
 * fetchShoppingList runs while the main looper is pumped until it completes. The store is then
 * read back with its caches cleared.
 */
package shoppinglist

import co.torravel.mivemex.AppStart
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.data.model2.ShoppingListItem
import app.di.AppComponent
import co.torravel.mivemex.Application
import co.torravel.mivemex.shoppinglist.network.CreateShoppingListItemRequest
import co.torravel.mivemex.shoppinglist.network.CreateShoppingListRequest
import co.torravel.mivemex.shoppinglist.network.ShoppingListItemParser
import co.torravel.mivemex.shoppinglist.network.ShoppingListItemService
import co.torravel.mivemex.shoppinglist.network.ShoppingListParser
import com.google.firebase.FirebaseApp
import java.util.Date
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** The shopping-list sync: the pending changes go to the stand-in server and its answer is stored. */
@RunWith(RobolectricTestRunner::class)
class ShoppingListSyncTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * This is a getter, so each read takes the component from the app as it stands after sign-in.
     */
    private val component get() = app.generatedComponent() as AppComponent

    private fun signIn() {
        // The property is set before sign-in so that the network client created during sign-in
        // points at the freshly started StubServer.
        System.setProperty(StubServer.BASE_URL_PROPERTY, StubServer.start())
        FirebaseApp.initializeApp(app)
        AppStart.signIn(app, "ana.patient@example.test", "Patient-pass-1")
    }

    @Test
    fun offlineChangesAreSentAndTheServersAnswerIsStored() {
        signIn()
        val retrofit = component.retrofitProvider.get()
        val repository = component.shoppingListRepositoryProvider.get()
        val service = repository.service
        val db = repository.database
        // two of Ana's lists, stored here as a fetch stores them
        val (market, old) = listOf("Market", "Old").map { name ->
            val parser = ShoppingListParser()
            // The parser keeps its result in shoppingList, so the parsed list is read from it
            // after parsing the server's create response.
            parser.parseShoppingListResponse(service.create(1, CreateShoppingListRequest(name)).blockingGet().shoppingList)
            db.shoppingListDao.insertOrReplace(parser.shoppingList)
            parser.shoppingList
        }
        val milk = ShoppingListItemParser()
        // At this point the milk item exists only on the server. Its parsed copy is inserted
        // locally further down, with changed flags.
        milk.parseShoppingListItemResponse(market.recordId, retrofit.create(ShoppingListItemService::class.java)
            .create(1, CreateShoppingListItemRequest(market.recordId, "uuid-milk", "Milk")).blockingGet().shoppingListItem)
        // offline: one item added and one deleted in one list, the other list deleted
        db.shoppingListItemDao.insert(ShoppingListItem(null, null, "uuid-rice", 1, null, "Rice", null, null, null, null,
            null, null, null, null, false, false, Date(), Date(), market.recordId))
        // Purchased with checked set to false is the state that the final assertion expects the
        // sync to turn back to checked.
        milk.shoppingListItem.purchased = true
        milk.shoppingListItem.checked = false
        db.shoppingListItemDao.insert(milk.shoppingListItem)
        // A list with enabled false and selected true is expected to be gone after the sync, which
        // is checked by load returning null.
        old.enabled = false
        old.selected = true
        db.shoppingListDao.update(old)

        val sync = repository.fetchShoppingList(1).test()
        // the answer is stored on the main thread
        var waited = 0
        // Each round waits up to 20 ms on the observer and then idles the main looper, for at most
        // about 500 rounds. Without the idling, the storing step on the main thread never runs and
        // the sync never completes.
        while (!sync.await(20, TimeUnit.MILLISECONDS) && waited++ < 500) {
            shadowOf(Looper.getMainLooper()).idle()
        }

        sync.assertComplete()
        db.clear() // read back from the store, not from the DAOs' caches
        // single() shows that Rice is the list's only active item after the sync, and that the
        // item now carries a parentId.
        val item = db.shoppingListItemDao.loadActiveByShoppingListId(market.recordId).single()
        assertEquals("Rice", item.localizedName)
        assertNotNull(item.parentId)
        // nothing of the list is left to send
        assertTrue(db.shoppingListItemDao.loadByShoppingListId(market.recordId).all { it.checked })
        assertNull(db.shoppingListDao.load(old.recordId))
    }
}
