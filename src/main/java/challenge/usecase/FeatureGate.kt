package challenge.usecase

/**
 * Whether the signed-in patient has the challenges feature. [CanSyncChallengesUseCase] is the
 * program's implementation.
 */
interface FeatureGate {
    suspend fun isEnabled(): Boolean
}
