package misavex.mapping

import io.reactivex.rxjava3.core.Single

/**
 * The patient's forbidden foods, fetched from the server and kept on the device.
 */
interface MisaVexManager {
    fun getForbiddenFoods(patientId: Long): Single<List<*>>
}
