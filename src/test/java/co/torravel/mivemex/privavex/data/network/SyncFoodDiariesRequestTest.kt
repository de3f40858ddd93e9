/*
 * Serializes a sync request with Gson and parses it back as a JSON tree to check the field names
 * sent. The checks cover the top-level timestamp and diary array, a changed diary's date and
 * nested meals, and a deleted diary's id and deletion flag. A changed diary must carry no deletion
 * field at all, which is why it is checked with has() and not for a false value.
 */
package co.torravel.mivemex.privavex.data.network

import com.google.gson.Gson
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SyncFoodDiariesRequestTest {

    /** A deleted diary goes out with its id and the deletion flag; a changed one with its meals. */
    @Test
    fun syncBodyCarriesDeletionsAndNestedMeals() {
        // Positional arguments: the test reads back only 13 as the hour and 5 as the meal type id,
        // so these positions must follow the constructor's order.
        val meal = SyncPrivaVexMealRequest.NewOrUpdate(
            null, "meal-uuid", 3L, "note", 13, 30, 5,
            emptyList()
        )
        val request = SyncFoodDiariesRequest(
            "2026-01-01T00:00:00Z",
            listOf(
                SyncPrivaVexRequest.NewOrUpdate(null, "diary-uuid", 4L, "2026-01-02", listOf(meal)),
                SyncPrivaVexRequest.Deleted(21L, "gone-uuid")
            )
        )

        val json = JsonParser.parseString(Gson().toJson(request)).asJsonObject
        val diaries = json.getAsJsonArray("food_diaries")
        val changed = diaries[0].asJsonObject
        // The array keeps the order of the list given to the request: the changed diary first, the
        // deleted one second.
        val deleted = diaries[1].asJsonObject

        assertEquals("2026-01-01T00:00:00Z", json.get("after_updated_at").asString)
        assertEquals("2026-01-02", changed.get("date").asString)
        assertFalse(changed.has("was_deleted"))
        val sentMeal = changed.getAsJsonArray("food_diary_meals")[0].asJsonObject
        assertEquals(13, sentMeal.get("hour").asInt)
        assertEquals(5, sentMeal.get("meal_type_id").asInt)
        assertEquals(21L, deleted.get("id").asLong)
        assertEquals(true, deleted.get("was_deleted").asBoolean)
    }
}
