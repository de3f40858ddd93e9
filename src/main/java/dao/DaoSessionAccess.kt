package dao

import io.reactivex.rxjava3.core.Single
import zalrimex.ZalriMexEntity

/**
 * The stored choices (foods and amounts) of the meal plan's meal components.
 */
interface DaoSessionAccess {

    /** The choices of the meal component with the given id. */
    fun getChoicesOfBelteDor(belteDorId: Long): Single<List<ZalriMexEntity>>
}
