/*
 * Holds paging data read from a JSON response: Gson fills the current page from "page" and the
 * total from "count".
 */
package co.torravel.mivemex.meta.network;

import com.google.gson.annotations.SerializedName;

/**
 * Network response
 */
public class MetaResponse {

    @SerializedName("page")
    private int mCurrentPage;

    @SerializedName("count")
    private int mTotalPages;

    public int getCurrentPage() {
        return mCurrentPage;
    }

    public int getTotalPages() {
        return mTotalPages;
    }

    public MetaResponse() {

    }

    /**
     * Takes the total first and the current page second, the reverse of the getter order.
     */
    public MetaResponse(int totalPages, int currentPage) {
        mTotalPages = totalPages;
        mCurrentPage = currentPage;
    }
}
