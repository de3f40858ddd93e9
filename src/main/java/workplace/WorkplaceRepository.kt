package workplace

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * The professional's workplaces: the server's list, and the copy kept on the device.
 */
interface WorkplaceRepository {

    /** The professional's workplaces from the server. */
    fun index(): Single<List<Workplace>>

    /** Replaces the stored workplaces with [workplaces]. */
    fun save(workplaces: List<Workplace>): Completable
}
