package system

/**
 * The stored and the server's version of the physical activity catalogue, as the sync compares
 * them. Implemented by [SystemManagerImpl].
 */
interface ImportCounterProvider {

    suspend fun getLocalPhysicalActivityDatabaseVersion(): Int

    suspend fun getRemotePhysicalActivityVersion(): Int

    suspend fun saveLocalPhysicalActivityVersion(version: Int)
}
