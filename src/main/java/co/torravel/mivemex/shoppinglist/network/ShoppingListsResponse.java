package co.torravel.mivemex.shoppinglist.network;

import java.util.List;

import wg.b_2;

/**
 * One page of lists plus its paging data. Either field may be null if absent.
 */
public class ShoppingListsResponse {

    @b_2("meta")
    private Meta mMeta;
    @b_2("shopping_lists")
    private List<ShoppingListResponse> mShoppingLists;

    public Meta getMeta() {
        return mMeta;
    }

    public List<ShoppingListResponse> getShoppingLists() {
        return mShoppingLists;
    }

    public static class Meta {

        @b_2("count")
        private int mCount;
        @b_2("limit")
        private int mLimit;
        @b_2("page")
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
