/*
 * One page of food search results as Gson reads it: the foods list plus paging data from the
 * "meta" object, reached through the outer getters.
 */
package co.torravel.mivemex.food.network;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class FoodsSearchResponse {

    @SerializedName("foods")
    private List<FoodResponse> mFoods;

    @SerializedName("meta")
    private MetaSearch mMeta;

    public class MetaSearch {

        @SerializedName("total_pages")
        private int mTotalPages;

        @SerializedName("current_page")
        private int mCurrentPage;

        private MetaSearch() {}

        private int getTotalPages() {
            return mTotalPages;
        }

        private int getCurrentPage() {
            return mCurrentPage;
        }
    }

    public List<FoodResponse> getFoods() {
        return mFoods;
    }

    /**
     * Both paging getters go through mMeta, so a reply without "meta" makes them throw
     * NullPointerException.
     */
    public int getTotalPages() {
        return mMeta.getTotalPages();
    }

    public int getCurrentPage() {
        return mMeta.getCurrentPage();
    }
}
