package co.torravel.mivemex.meta.network;

import wg.b_2;

/**
 * Network response
 */
public class MetaResponse {

    @b_2("page")
    private int mCurrentPage;

    /**
     * The JSON key "count" fills the total page count.
     */
    @b_2("count")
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
     * The total page count comes first, then the current page.
     */
    public MetaResponse(int totalPages, int currentPage) {
        mTotalPages = totalPages;
        mCurrentPage = currentPage;
    }
}
