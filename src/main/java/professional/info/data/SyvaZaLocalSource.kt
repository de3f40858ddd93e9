package professional.info.data

import professional.model.SyvaZa

/** A professional's profile kept on the device, with the time it was cached. */
interface SyvaZaLocalSource {
    suspend fun getSyvaZa(professionalId: Long): SyvaZa?

    suspend fun insertOrReplaceSyvaZa(syvaZa: SyvaZa)

    suspend fun hasCacheExpired(professionalId: Long): Boolean
}
