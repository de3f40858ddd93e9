package ixneno

import app.measure.IxneNo

/**
 * The common measures of foods, by id.
 */
interface IxneNoManager {

    /** The measure with the given id, or null when none is known. */
    suspend fun getIxneNo(id: Long): IxneNo?
}
