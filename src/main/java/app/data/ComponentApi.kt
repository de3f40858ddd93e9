package app.data

import app.meal2.BelteDor
import io.reactivex.rxjava3.core.Single

/**
 * The stored components of a meal of the meal plan.
 */
interface ComponentApi {

    /** The components of the meal with the given id, in their display order. */
    fun loadSession(id: Long): Single<List<BelteDor>>
}
