/*
 * Runs the shopping-list and item Retrofit services against a stub server, started fresh before
 * each test. `signIn` posts the credentials with a bare `OkHttpClient` and keeps the
 * `Access-Token` response header. An interceptor then adds that header to every service call.
 * Calls block with `blockingGet`. Failures come out as `RetrofitException`, which `error` catches
 * so a test can read the HTTP status.
 */
package co.torravel.mivemex.shoppinglist.network

import app.network.ApiClientFactory
import co.torravel.mivemex.util.restclient.RetrofitException
import co.torravel.mivemex.util.restclient.RxErrorHandlingCallAdapterFactory
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class ShoppingListServiceTest {

    /**
     * Patient id 1 is passed as the owner in every call. The stub server is assumed to sign this
     * patient in under these credentials.
     */
    private val patient = 1L
    private lateinit var lists: ShoppingListService
    private lateinit var items: ShoppingListItemService

    @Before
    fun signIn() {
        System.setProperty("mivemex.baseUrl", StubServer.start())
        val baseUrl = System.getProperty("mivemex.baseUrl").trimEnd('/') + "/"
        val token = OkHttpClient().newCall(
            Request.Builder().url(baseUrl + "auth/sign_in")
                .post("""{"email":"ana.patient@example.test","password":"Patient-pass-1"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().header("Access-Token")!!
        val client = OkHttpClient.Builder()
            .addInterceptor { chain -> chain.proceed(chain.request().newBuilder().header("Access-Token", token).build()) }
            .build()
        // The Rx error-handling call adapter is what turns failed calls into the
        // `RetrofitException` that `error` catches.
        val retrofit: Retrofit = ApiClientFactory.createClient(
            baseUrl, client, RxErrorHandlingCallAdapterFactory.create(), GsonConverterFactory.create()
        )
        lists = retrofit.create(ShoppingListService::class.java)
        items = retrofit.create(ShoppingListItemService::class.java)
    }

    /**
     * `error` runs the block and returns the exception it threw. If the block succeeds, an
     * `AssertionError` fails the test. Any other exception type passes through uncaught.
     */
    private fun error(block: () -> Unit): RetrofitException =
        try {
            block()
            throw AssertionError("no error")
        } catch (e: RetrofitException) {
            e
        }

    @Test
    fun listIsCreatedShownRenamedDuplicatedAndDeleted() {
        val created = lists.create(patient, CreateShoppingListRequest("Week 1", 2)).blockingGet().shoppingList
        val id = created.id!!
        assertEquals("Week 1", created.name)
        // The list is created with 2, and this extra hand-made item is what the duplicate check
        // below looks for.
        items.create(patient, CreateShoppingListItemRequest(id, "uuid-1", "Apples")).blockingGet()

        val shown = lists.index(patient, 1, 20).blockingGet().shoppingLists
        assertTrue(shown.any { it.id == id && it.name == "Week 1" })

        assertEquals("Week 2", lists.update(patient, id, UpdateShoppingListRequest("Week 2")).blockingGet().shoppingList.name)
        assertEquals("Week 2", lists.get(patient, id).blockingGet().shoppingList.name)

        val copy = lists.duplicate(patient, id).blockingGet().shoppingList
        assertTrue(copy.id != id)
        // The copy has the original's items: the foods of two weeks of the meal plan, and Apples.
        val names = { list: Long -> lists.get(patient, list).blockingGet().shoppingList.shoppingListItems.map { it.alias ?: it.food.translatedName } }
        assertEquals(names(id), names(copy.id!!))
        assertTrue("Apples" in names(copy.id!!))

        lists.delete(patient, id).blockingGet()
        // After deletion the list is gone, so reading it must fail with 404.
        assertEquals(404, error { lists.get(patient, id).blockingGet() }.response!!.code())
    }

    @Test
    fun itemIsAddedCheckedEditedAndRemoved() {
        val listId = lists.create(patient, CreateShoppingListRequest("Market")).blockingGet().shoppingList.id!!
        val item = items.create(patient, CreateShoppingListItemRequest(listId, "uuid-2", "Rice")).blockingGet().shoppingListItem
        val itemId = item.id!!
        assertNull(item.completedAt)

        assertNotNull(items.updateCompletedAt(patient, itemId, UpdateShoppingListItemCompletedAtRequest(true)).blockingGet().shoppingListItem.completedAt)
        // Sending false clears `completedAt` again, so the flag toggles in both directions.
        assertNull(items.updateCompletedAt(patient, itemId, UpdateShoppingListItemCompletedAtRequest(false)).blockingGet().shoppingListItem.completedAt)

        val edited = items.update(patient, itemId, UpdateShoppingListItemRequest("Brown rice", 500.0, null)).blockingGet().shoppingListItem
        assertEquals("Brown rice", edited.alias)
        // A delta of 0.0 requires the grams to come back exactly.
        assertEquals(500.0, edited.chosenQuantityInGrams, 0.0)

        items.delete(patient, itemId).blockingGet()
        assertTrue(lists.get(patient, listId).blockingGet().shoppingList.shoppingListItems.none { it.id == itemId })
    }

    @Test
    fun syncSendsRenamesAndAnswersWithTheLists() {
        val listId = lists.create(patient, CreateShoppingListRequest("Old name")).blockingGet().shoppingList.id!!
        val change = SyncShoppingListRequest(listId)
        change.setName("New name")

        val answer = lists.sync(patient, SyncShoppingListsRequest(listOf(change))).blockingGet().shoppingLists
        // The sync answer carries the lists, and the renamed list is picked out by id.
        assertEquals("New name", answer.single { it.id == listId }.name)
    }

    @Test
    fun itemsSentInASyncComeBackAsRecordsOfTheParsedList() {
        val listId = lists.create(patient, CreateShoppingListRequest("Sync")).blockingGet().shoppingList.id!!
        val item = SyncShoppingListItemRequest()
        item.setUuid("uuid-sync-1")
        item.setAlias("Pears")
        val change = SyncShoppingListRequest(listId)
        change.setName("Synced")
        change.addShoppingListItems(listOf(item))

        val answer = lists.sync(patient, SyncShoppingListsRequest(listOf(change))).blockingGet().shoppingLists
        val parser = ShoppingListParser()
        // The sync answer is parsed into local records. The assertions below fix the mapping: list
        // id to `recordId`, item alias to `localizedName`, uuid to `title`, and the list id to the
        // item's `sortOrder`.
        parser.parseShoppingListResponse(answer.single { it.id == listId })

        assertEquals(listId, parser.shoppingList.recordId)
        assertEquals("Synced", parser.shoppingList.name)
        val stored = parser.shoppingListItems.single()
        assertEquals("Pears", stored.localizedName)
        assertEquals("uuid-sync-1", stored.title)
        assertNotNull(stored.parentId)
        assertEquals(listId, stored.sortOrder)
    }

    @Test
    fun anItemOfAMissingListIsNotFound() {
        // No list has id 999999, so creating an item in it must answer 404.
        val missing = error { items.create(patient, CreateShoppingListItemRequest(999_999, "uuid-3", "Milk")).blockingGet() }
        assertEquals(404, missing.response!!.code())
    }
}
