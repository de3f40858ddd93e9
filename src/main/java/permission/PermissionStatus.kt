/*
 * Result of a permission check; Denied records whether the platform suggests showing a rationale.
 */
package permission

sealed interface PermissionStatus {
    data object Granted : PermissionStatus

    data class Denied(
        val shouldShowRationale: Boolean,
    ) : PermissionStatus
}
