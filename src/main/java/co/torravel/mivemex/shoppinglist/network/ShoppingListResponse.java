/*
 * Gson model of one shopping list from the API, holding a name, an optional week count, item
 * totals and an optional embedded item array. The id and timestamps come from BaseRestResponse.
 * The two counts are primitives and default to 0 when absent, while number_of_weeks and
 * shopping_list_items stay null. ShoppingListParser uses that null to tell whether items were
 * sent.
 */
package co.torravel.mivemex.shoppinglist.network;

import co.torravel.mivemex.util.restclient.response.BaseRestResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ShoppingListResponse extends BaseRestResponse {

    @SerializedName("name")
    private String mName;
    @SerializedName("number_of_weeks")
    private Integer mNumberOfWeeks;
    @SerializedName("shopping_list_item_completed_count")
    private int mShoppingListItemCompletedCount;
    @SerializedName("shopping_list_item_count")
    private int mShoppingListItemCount;
    @SerializedName("shopping_list_items")
    private List<ShoppingListItemResponse> mShoppingListItems;

    public String getName() {
        return mName;
    }

    public Integer getNumberOfWeeks() {
        return mNumberOfWeeks;
    }

    public int getShoppingListItemCompletedCount() {
        return mShoppingListItemCompletedCount;
    }

    public int getShoppingListItemCount() {
        return mShoppingListItemCount;
    }

    public List<ShoppingListItemResponse> getShoppingListItems() {
        return mShoppingListItems;
    }
}
