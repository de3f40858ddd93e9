/*
 * Gson model of a paged response made of the shopping_lists array and a meta object holding count,
 * limit and page. Meta's int fields default to 0 when their key is missing, and the list is null
 * when absent.
 */
package co.torravel.mivemex.shoppinglist.network;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ShoppingListsResponse {

    @SerializedName("meta")
    private Meta mMeta;
    @SerializedName("shopping_lists")
    private List<ShoppingListResponse> mShoppingLists;

    public Meta getMeta() {
        return mMeta;
    }

    public List<ShoppingListResponse> getShoppingLists() {
        return mShoppingLists;
    }

    public static class Meta {

        @SerializedName("count")
        private int mCount;
        @SerializedName("limit")
        private int mLimit;
        @SerializedName("page")
        private int mPage;

        public int getCount() {
            return mCount;
        }

        public int getLimit() {
            return mLimit;
        }

        public int getPage() {
            return mPage;
        }
    }
}
