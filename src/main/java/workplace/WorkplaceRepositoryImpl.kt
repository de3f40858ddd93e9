/*
 * index maps the service's response to Workplace objects, and save replaces the stored set with
 * the given list through the DAO.
 */
package workplace

import co.torravel.mivemex.workplace.data.local.WorkplaceDao
import co.torravel.mivemex.workplace.data.network.WorkplaceService
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class WorkplaceRepositoryImpl(
    private val workplaceService: WorkplaceService,
    private val workplaceDao: WorkplaceDao,
) : WorkplaceRepository {

    override fun index(): Single<List<Workplace>> =
        workplaceService.index().map { response ->
            response.workplaces.orEmpty().map {
                // A workplace without an id gets 0. A missing list gives an empty result rather
                // than an error.
                Workplace(it.id ?: 0L, it.name, it.color, it.logo, it.countryId, it.city, it.address, it.zipCode)
            }
        }

    override fun save(workplaces: List<Workplace>): Completable =
        Completable.fromAction {
            // Nothing runs until the Completable is subscribed. Deleting first means rows absent
            // from the new list do not survive.
            workplaceDao.deleteAll()
            workplaceDao.insertOrReplaceInTx(workplaces)
        }
}
