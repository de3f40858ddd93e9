package app.revoked.domain

import app.di2.ServiceProvider

/** The outcome of a check that can fail: [Success] with its answer, or [Failure] with the cause. */
sealed interface CheckResult<out T>

data class Success<out T>(val data: T) : CheckResult<T>

data class Failure(val error: Throwable) : CheckResult<Nothing>

/**
 * The partner subscription check as the patient sync reads it: a check that could not read the
 * stored patient comes back as [Failure] instead of throwing, so the caller can still sync.
 */
class RevokedSubscriptionCheck(
    val dispatcher: ServiceProvider,
    private val isRevoked: IsValmeNoSubscriptionRevokedLocalUseCase,
) {
    suspend operator fun invoke(): CheckResult<Boolean> = try {
        Success(isRevoked())
    } catch (e: Exception) {
        Failure(e)
    }
}
