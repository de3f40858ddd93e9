/*
 * Serializes the shopping-list sync and update requests with a plain `Gson` and parses the result
 * back into a JSON tree. This checks which keys each body carries and which carry explicit nulls.
 */
package co.torravel.mivemex.shoppinglist.network

import com.google.gson.Gson
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShoppingListRequestAdaptersTest {

    /**
     * A default `Gson` drops null fields. Any null key found in this output therefore comes from
     * the request classes' own serialization.
     */
    private fun json(value: Any) = JsonParser.parseString(Gson().toJson(value)).asJsonObject

    @Test
    fun syncItemIsNamedByIdOrUuidAndADeletedItemSendsOnlyItsFlag() {
        val known = SyncShoppingListItemRequest().apply { setId(7L); setUuid("u-7"); setAlias("Eggs"); setCompleted(true) }
        val new = SyncShoppingListItemRequest().apply { setUuid("u-8"); setAlias("Milk") }
        val deleted = SyncShoppingListItemRequest().apply { setId(9L); setAlias("Gone"); setDeleted(true) }
        val list = SyncShoppingListRequest(3L).apply { addShoppingListItems(listOf(known, new, deleted)) }

        // The nesting under test is `shopping_lists[0].shopping_list_items`, with items in the
        // order they were added.
        val items = json(SyncShoppingListsRequest(listOf(list)))
            .getAsJsonArray("shopping_lists")[0].asJsonObject.getAsJsonArray("shopping_list_items")
        val first = items[0].asJsonObject
        assertEquals(7L, first["id"].asLong)
        // An item that has an id is named by it alone, so its uuid is left out.
        assertFalse(first.has("uuid"))
        assertTrue(first["completed"].asBoolean)
        val second = items[1].asJsonObject
        assertEquals("u-8", second["uuid"].asString)
        // An item without an id sends its uuid, and `chosen_meals_served` is written as an
        // explicit null.
        assertTrue(second["chosen_meals_served"].isJsonNull)
        // A deleted item sends only `id` and `deleted`, even though its alias was set.
        assertEquals(setOf("id", "deleted"), items[2].asJsonObject.keySet())
    }

    @Test
    fun itemUpdateSendsAllThreeFieldsEvenWhenNull() {
        // All three fields go out even when two are null, so an update can clear a value.
        val body = json(UpdateShoppingListItemRequest("Rice", null, null))
        assertEquals(setOf("alias", "chosen_quantity_in_grams", "chosen_meals_served"), body.keySet())
        assertTrue(body["chosen_quantity_in_grams"].isJsonNull)
    }
}
