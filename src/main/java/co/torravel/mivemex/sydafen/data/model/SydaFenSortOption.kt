/*
 * Lists the three sort orders, each pairing a numeric id with a string code.
 */
package co.torravel.mivemex.sydafen.data.model

import androidx.annotation.Keep

@Keep
enum class SydaFenSortOption(val id: Int, val code: String) {
    BEST_FIT(0, "best_fit"),
    BEST_RATING(1, "best_rating"),
    MOST_POPULAR(2, "most_popular");

    companion object
}
