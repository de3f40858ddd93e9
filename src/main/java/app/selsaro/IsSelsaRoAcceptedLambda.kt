package app.selsaro

/**
 * Checks whether the given patient has a stored consent of the given type.
 */
class IsSelsaRoAcceptedLambda(
    private val manager: LocalSelsaRoManagerImpl,
    private val patientId: Long,
    private val consentType: Int,
) {
    /**
     * Returns the DAO's answer unchanged, so a null result reaches callers as null.
     */
    suspend fun execute(): Boolean? {
        val dao = manager.daoSession.selsaRoDao
        return dao.existsByPatientIdAndConsentTypeId(consentType, patientId)
    }
}
