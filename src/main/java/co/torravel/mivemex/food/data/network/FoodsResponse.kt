/*
 * Wraps one page of food search results: the foods list plus a Meta holding the current page
 * number and the total page count.
 */
package co.torravel.mivemex.food.data.network

import com.google.gson.annotations.SerializedName

data class FoodsResponse(
    @SerializedName("foods") val foods: List<FoodResponse>,
    @SerializedName("meta") val meta: Meta
) {
    data class Meta(
        @SerializedName("current_page") val currentPage: Int,
        @SerializedName("total_pages") val totalPages: Int
    )
}
